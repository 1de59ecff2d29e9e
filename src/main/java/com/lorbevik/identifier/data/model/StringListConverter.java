/*
 * Stores a list of strings as one JSON array string with Gson and parses it back; a null string
 * maps to a null list, and a null list serializes to the text null.
 */
package com.lorbevik.identifier.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class StringListConverter
{
    public final List<String> fromString(String value)
    {
        if (value == null) return null;
        Type listType = new TypeToken<List<? extends String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public final String listToString(List<String> list)
    {
        return new Gson().toJson(list);
    }
}
