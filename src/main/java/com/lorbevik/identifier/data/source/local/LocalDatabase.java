package com.lorbevik.identifier.data.source.local;

import unnamed.StampDao;
import unnamed.bf0;

/**
 * Gives access to the one stamp DAO. LocalDatabase_Impl creates it lazily.
 */
public abstract class LocalDatabase extends bf0
{
    public abstract StampDao getStampDao();
}
