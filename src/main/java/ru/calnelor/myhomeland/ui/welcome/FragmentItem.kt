/*
 * Shows one page of the welcome slider by reading a page number from its arguments and filling a
 * title, a description and an image into the inflated layout. newInstance stores the number in the
 * bundle under the private key, and onCreateView reads it back, so instances are meant to be built
 * through newInstance.
 */
package ru.calnelor.myhomeland.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentWelcomeItemBinding

class FragmentItem : Fragment() {

    lateinit var binding: FragmentWelcomeItemBinding
    /**
     * Holds the page chosen in onCreateView and stays 1 until then.
     */
    var page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWelcomeItemBinding.inflate(inflater)
        // Without arguments the page falls back to 1. With arguments but no stored key, getInt
        // returns 0, which lands in the else branch.
        page = arguments?.getInt(PAGE) ?: 1
        // Pages 1 to 5 each get fixed text and an image. Any other number, such as 6 from the
        // welcome screen, gets empty texts and a null image.
        when (page) {
            1 -> initView(
                "Места",
                "Здесь Вы можете найти интересные места по категориям в своем районе",
                R.drawable.ic_page_2
            )
            2 -> initView(
                "Подборка",
                "В подборке мы соберем для Вас интересные места по различным тематикам",
                R.drawable.ic_page_1
            )
            3 -> initView(
                "Карта",
                "Здесь Вы можете увидеть места, находящиеся рядом с Вами",
                R.drawable.ic_page_3
            )
            4 -> initView(
                "Маршруты",
                "Здесь Вы можете построить маршруты",
                R.drawable.ic_page_5
            )
            5 -> initView(
                "Профиль",
                "Здесь Вы можете быстро найти понравившиеся места и увидеть статус обработки Вашей заявки на добавление места",
                R.drawable.ic_page_4
            )
            else -> initView("", "", null)
        }
        return binding.root
    }

    private fun initView(title: String, content: String, res: Int?) {
        binding.content.text = content
        binding.page.text = title
        // A null resource leaves the image view as the layout defined it.
        res?.also {
            binding.image.setImageResource(it)
        }
    }

    companion object {
        fun newInstance(page: Int) = FragmentItem().apply {
            arguments = Bundle().apply {
                putInt(PAGE, page)
            }
        }

        private const val PAGE = "page"
    }
}
