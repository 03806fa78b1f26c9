/*
 * Declares the Room queries for tbl_ad: reading every row, and inserting a batch in which a row
 * with an existing key replaces the stored one.
 */
package com.telbenor.horrormodwednesday.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek

@Dao
interface AdDao {
    @Query("SELECT * FROM tbl_ad")
    suspend fun getAll(): List<AdModeltanggulkretek>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<AdModeltanggulkretek>)
}
