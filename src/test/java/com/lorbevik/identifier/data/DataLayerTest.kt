/*
 * Checks the data layer inside a Robolectric app prepared by AppRule. It covers the DAO's writes,
 * lookups and Flows through the repository taken from Koin, the table check Room runs on open, the
 * remote API's responses and the local JSON reader.
 */
package com.lorbevik.identifier.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.data.model.StampEntity
import com.lorbevik.identifier.data.source.local.LocalDatabase
import com.lorbevik.identifier.testing.AppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import unnamed.StampRepository

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule val app = AppRule()

    /**
     * These are getters, not fields: JUnit builds the instance before the rule runs, so each
     * access asks Koin at use time instead.
     */
    private val repository get() = GlobalContext.get().get<StampRepository>()
    private val dao get() = repository.localDataSource.localDatabase.stampDao()
    private val jenny = StampEntity(101, "Curtiss Jenny Airmail", "USA", "1918", listOf("file:///android_asset/images/101_1.png", "file:///android_asset/images/101_2.png"))

    @Test
    fun collectionAddFindRemove() {
        assertFalse(dao.exists(101))
        dao.insert(jenny)
        // Same id with a new name; only this later row should remain.
        dao.insert(jenny.copy(name = "Jenny"))
        assertTrue(dao.exists(101))
        assertEquals(listOf(jenny.copy(name = "Jenny")), runBlocking { dao.getAllStamps().first() })
        // An entity holding only the id is enough to delete the row.
        dao.delete(StampEntity(101))
        assertFalse(dao.exists(101))
    }

    @Test
    fun categoriesStoredAndReadByName() {
        // Nests a full stamp and an id-only stamp, so equality checks that the items column
        // survives the converter both ways.
        val flag = StampCategory(1, "Flag", listOf(jenny, StampEntity(110)))
        dao.insertCategories(listOf(flag, StampCategory(0, "Airmail", listOf())))
        assertEquals(flag, repository.getCategory("Flag"))
        assertNull(repository.getCategory("Unknown"))
        // Index 0 sorts Airmail before Flag, although Flag was inserted first.
        assertEquals(listOf("Airmail", "Flag"), runBlocking { dao.getAllCategories().first() }.map { it.name })
    }

    @Test
    fun savedStampsFlowEmitsAgainAfterInsert() {
        val emissions = runBlocking {
            // The first emission is the empty table. Inserting from onEach triggers the table
            // observer, so the second emission holds the stamp. take(2) ends collection, and the
            // timeout fails the test if no second emission arrives.
            withTimeout(30000) { dao.getAllStamps().onEach { if (it.isEmpty()) dao.insert(jenny) }.take(2).toList() }
        }
        assertEquals(listOf(listOf(), listOf(jenny)), emissions)
    }

    @Test
    fun schemaCheckReportsWrongTable() {
        val context = RuntimeEnvironment.getApplication()
        // The stamp table created here has only stampId, so opening the file as LocalDatabase must
        // fail its table check.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("bad.db").apply { parentFile!!.mkdirs() }, null)
            .apply { execSQL("CREATE TABLE `stamp` (`stampId` INTEGER NOT NULL, PRIMARY KEY(`stampId`))") }.close()
        val db = Room.databaseBuilder(context, LocalDatabase::class.java, "bad.db").allowMainThreadQueries().build()
        // Room opens the database on first use, so the failure surfaces at this DAO call, not at
        // build.
        val error = runCatching { db.stampDao().exists(1) }.exceptionOrNull()!!
        assertTrue(error.message, error.message!!.contains("stamp(com.lorbevik.identifier.data.model.StampEntity)"))
    }

    @Test
    fun apiServesDetailPricesAndUnknownId() = runBlocking {
        val api = repository.remoteDataSource.api
        val detail = api.getStamps(102).data
        assertEquals("Zeppelin Over Atlantic", detail.name)
        // Relative image paths come back prefixed with the server's base URL; the second entry is
        // expected as the literal "0".
        assertEquals(listOf(app.server.baseUrl() + "images/102_1.png", "0"), detail.images)
        val prices = api.getStampPrice(102).data
        assertEquals(listOf("$1,200", "$400"), prices.map { it.price })
        assertEquals(app.server.baseUrl() + "buy/102/1", prices[0].buyUrl)
        // An unknown id surfaces as a Retrofit HttpException carrying code 404, not as an empty
        // result.
        assertEquals(404, runCatching { api.getStamps(999) }.exceptionOrNull().let { (it as HttpException).code() })
    }

    @Test
    fun stampDataSourceReadsAssetOrGivesEmptyList() = runBlocking {
        val source = repository.localDataSource
        // The first airmail entry must equal jenny field for field, images included.
        assertEquals(jenny, source.getStampsJson("airmail.json")[0])
        assertEquals(3, source.getStampsJson("flag.json").size)
        // A missing asset yields an empty list rather than an exception.
        assertTrue(source.getStampsJson("missing.json").isEmpty())
    }
}
