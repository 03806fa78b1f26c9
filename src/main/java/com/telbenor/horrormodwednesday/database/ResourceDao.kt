/*
 * Declares Room access to resources, their properties and remote keys: a paged listing joined with
 * remote keys, batch inserts that replace rows with the same key, flag updates by id, and property
 * lookups that are either observed or read once.
 */
package com.telbenor.horrormodwednesday.database

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.ResourceProperties

@Dao
interface ResourceDao {

    // Query untuk mengambil dta Halaman dari ResourceTable
    @Query("""SELECT * FROM resource_table AS re_Table INNER JOIN 
            remote_key_table AS remote_Table ON re_Table.id = remote_Table.resourceId 
            WHERE re_Table.catalog_name LIKE:query 
            ORDER BY re_Table.genre, remote_Table.page, remote_Table.id""")
    /**
     * query is matched with LIKE, so the caller supplies any wildcards, e.g. "%ghost%" matches
     * names containing ghost; the inner join drops resources without a remote key row, and rows
     * sort by genre, then page, then remote key id.
     */
    fun getPagingSource(query: String, at_most: Int): PagingSource<Int, RawResourceDtotanggulkretek>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResources(entities: List<Resource>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProperties(entities: List<ResourceProperties>)

    /**
     * An id with no matching row updates nothing and raises no error.
     */
    @Query("UPDATE resource_table SET downloaded = :downloaded WHERE id = :id")
    suspend fun updateDownloaded(id: Int, downloaded: Boolean)

    @Query("UPDATE resource_table SET favorite = :isFavorite WHERE id = :id")
    suspend fun updateFavorite(id: Int, isFavorite: Boolean)

    /**
     * The LiveData holds null while no row exists and emits again when the table changes.
     */
    @Query("SELECT * FROM resource_property WHERE resource_id = :id")
    fun observeProperties(id: Int): LiveData<ResourceProperties?>

    /** The stored flags of one resource, or null when it has no property row. */
    @Query("SELECT * FROM resource_property WHERE resource_id = :id")
    suspend fun getProperties(id: Int): ResourceProperties?

}
