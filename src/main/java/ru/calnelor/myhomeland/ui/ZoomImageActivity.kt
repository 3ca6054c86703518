/*
 * Shows a swipeable fullscreen gallery of the files passed in the launching intent, opening at a
 * requested page. The intent's "url" list feeds a ViewPagerAdapter that also observes this
 * activity's lifecycle. On each page change, the adapter is told the new position and the view
 * tagged for it.
 */
package ru.calnelor.myhomeland.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ViewPagerAdapter
import ru.calnelor.myhomeland.databinding.ActivityImageFullscreenBinding
import ru.calnelor.myhomeland.model.FileItem

class ZoomImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageFullscreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // устанавливаем разметку и получаем привязку
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_image_fullscreen
        )

        binding.back.visibility = View.VISIBLE
        binding.back.setOnClickListener { onBackPressed() }


        val intent = intent
        // Without a "url" extra, the pager gets no adapter, and only the back button is usable.
        val urls = intent.getParcelableArrayListExtra<FileItem>("url")
        val position = intent.extras?.getInt("position")
        urls?.let {
            val adapter = ViewPagerAdapter(it.toList())
            lifecycle.addObserver(adapter)
            binding.viewPagerMain.adapter = adapter
            binding.viewPagerMain.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    lifecycleScope.launch {
                        // Waits 200 ms before searching from the root view for the tag "View" plus
                        // the position, for example "View3" for page 3; the search can return
                        // null.
                        delay(200)
                        adapter.onPageSelected(
                            position, binding.viewPagerMain.rootView.findViewWithTag(
                                "View$position"
                            )
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // A missing "position" key reads as 0 from getInt, so the first page is shown.
            position?.let {
                binding.viewPagerMain.currentItem = it
            }
        }
    }
}
