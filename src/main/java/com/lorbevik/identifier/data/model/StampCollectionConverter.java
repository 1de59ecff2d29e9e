/*
 * Converts a list of StampEntity to JSON text and back with Gson, so the list fits in one text
 * column; a null string from storage gives a null list, not an error.
 */
package com.lorbevik.identifier.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class StampCollectionConverter
{
    public final List<StampEntity> fromString(String value)
    {
        if (value == null) return null;
        Type listType = new TypeToken<List<? extends StampEntity>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public final String listToString(List<StampEntity> collection)
    {
        return new Gson().toJson(collection);
    }
}
