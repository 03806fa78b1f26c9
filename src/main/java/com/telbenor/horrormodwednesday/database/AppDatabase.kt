/*
 * Declares the Room database for four entity tables at schema version 1, with no exported schema,
 * and exposes one DAO for resources and one for ads.
 */
package com.telbenor.horrormodwednesday.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek
import com.telbenor.horrormodwednesday.model.RemoteKey
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.ResourceProperties

@Database(
    entities = [
        Resource::class,
        ResourceProperties::class,
        RemoteKey::class,
        AdModeltanggulkretek::class], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun resourceDao(): ResourceDao

    abstract fun adDao(): AdDao

}
