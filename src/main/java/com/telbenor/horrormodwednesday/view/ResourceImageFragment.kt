/*
 * Shows one image whose URL arrives in the "ARG_IMAGE" argument, loaded by Glide and
 * center-cropped. onCreateView inflates a layout whose root is itself the ImageView and builds the
 * binding from that view twice. onViewCreated then reads the argument and starts the load into the
 * same view.
 */
package com.telbenor.horrormodwednesday.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.databinding.ResourceImageItemBinding
import java.util.Objects

class ResourceImageFragment : Fragment() {

    /**
     * Holds the ImageView twice, as root and as the Glide target ivImage.
     */
    private lateinit var binding: ResourceImageItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.resource_image_item, null, false)
        Objects.requireNonNull(v, "rootView")
        // The cast throws a ClassCastException if the layout's root is changed to anything other
        // than an ImageView.
        val iv = v as ImageView
        binding = ResourceImageItemBinding(iv, iv)
        return iv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("ARG_IMAGE") ?: ""
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused
        // and cleared along with the fragment.
        Glide.with(this)
            .load(url)
            .centerCrop()
            .into(binding.ivImage)
    }
}
