/*
 * Shows the settings screen from a view binding, sending back, share and feedback taps to
 * finishing or to MyHelper calls, and fills in the version label.
 */
package com.sysazo.flix.player.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sysazo.flix.player.BuildConfig
import com.sysazo.flix.player.databinding.ActivitySettingBinding
import com.sysazo.flix.player.helper.MyHelper

class SettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivSettingBack.setOnClickListener { finish() }
        binding.vShare.setOnClickListener { MyHelper.shareApp(this) }
        // The feedback row hands off to MyHelper.go2GP with this activity as context; what it
        // opens is decided entirely inside that helper.
        binding.vFeedback.setOnClickListener { MyHelper.go2GP(this) }

        // The version label is the build's version name, not read from the package info.
        binding.tvSettingVersion.text = BuildConfig.VERSION_NAME
    }
}
