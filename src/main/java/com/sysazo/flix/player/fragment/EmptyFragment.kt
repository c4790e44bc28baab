/*
 * Shows a fixed layout and has no logic of its own; the binding is created in onCreateView and its
 * root becomes the fragment's view.
 */
package com.sysazo.flix.player.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sysazo.flix.player.databinding.FragmentEmptyBinding

class EmptyFragment:Fragment() {

    private lateinit var binding:FragmentEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmptyBinding.inflate(inflater)
        return binding.root
    }
}
