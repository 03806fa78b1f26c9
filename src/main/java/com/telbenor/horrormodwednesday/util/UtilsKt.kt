/*
 * Gathers extension helpers for views, toasts and model mapping, exposed to Java callers under the
 * class name UtilsKt. The mappers chain: a raw record becomes a Resource, and that Resource's id,
 * category and rewarded flag become a ResourceProperties row.
 */
@file:JvmName("UtilsKt")

package com.telbenor.horrormodwednesday.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.ResourceProperties

/** file extensions for mods (Minecraft) */
val modExtensions = arrayOf("mcpack", "modpkg", "mcaddon", "mcworld")

/** file name extensions for compressed archive */
val archiveExtensions = arrayOf("zip", "rar")

/**
 * Both null and false give GONE, so the view also gives up its layout space.
 */
fun Boolean?.visibilityOf() = if (this == true) View.VISIBLE else View.GONE

fun Any.getClassTag() = this::class.java.simpleName

/**
 * Takes the text after the last dot of the first file, so "pack.mcaddon" gives "mcaddon". A name
 * with no dot comes back whole, and an empty list throws.
 */
fun Resource.getFileExtension() = files[0].split(".").last()

fun View?.setVisibilityAndRun(visible: Boolean, then: () -> Unit) {
	this?.visibility = visible.visibilityOf()
	// The callback runs whenever visible is true, even if the view is null.
	if (visible) then()
}

fun Activity.showActivityToast(message: String?) {
	Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
		setGravity(Gravity.TOP, 0, 0)
		show()
	}
}

fun Fragment.showFragmentToast(message: String?) {
	Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).apply {
		setGravity(Gravity.TOP, 0, 0)
		show()
	}
}

fun RawResourceDtotanggulkretek.toResource() = Resource(
	createdAt = createdAt,
	name = name,
	category = category,
	updatedAt = updatedAt,
	desc = desc,
	id = id,
	images = images,
	userId = userId,
	files = files,
	rewarded = rewarded,
	version = version
)

fun Resource.toResourceProperty() = ResourceProperties(
	resourceId = id,
	category = category,
	rewarded = rewarded
)
