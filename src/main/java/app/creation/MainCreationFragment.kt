/*
 * Shows the creation-type list held by the parent fragment's MainViewModel, binding that model
 * into the layout in createBinding. When the view is created, scrolling keeps recording the list
 * position, and each non-empty list submission restores it once the adapter has applied the list.
 */
package app.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.miravia.aiasst.main.MainViewModel
import com.miravia.aiasst.util.collectIn
import app.databinding.MainListBinding
import app.ui.util.NavigationUtilsKt
import app.ui.util.ScrollPositionInfo
import app.ui.util.ScrollPositionSaver

class MainCreationFragment : BaseHiltCreationFragment<MainListBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buyVipIcon.setOnClickListener {
            requireContext().showToastDev("点击创建哈哈")
        }
        // Remember the scroll position of the list while it is scrolled.
        binding.recyclerView.addOnScrollListener(ScrollPositionSaver(binding.recyclerView, savePositionInfo))
        binding.recyclerView.adapter = adapter
        // Nothing loaded yet: let the state view follow the loading flow.
        if (viewModel.creationTypes.value.isNullOrEmpty()) {
            binding.loadStateView.observeDataFlow(
                this, viewModel.creationTypeFlow,
                null
            )
        }
        collectIn(viewModel.creationTypes) {
            // Null or empty emissions are ignored, leaving the previous list shown.
            if (!it.isNullOrEmpty())
                adapter.submitList(
                    it,
                    Runnable { NavigationUtilsKt.restoreScrollPosition(binding.recyclerView, savePositionInfo) }
                )
        }
    }

    override val tabIndex: Int = 3

    /**
     * Held by the fragment rather than the view, so the saved position outlives view recreation.
     */
    private val savePositionInfo by lazy { ScrollPositionInfo(0) }

    private val viewModel: MainViewModel by viewModels({ requireParentFragment() })

    private val adapter by lazy { CreationAdapter(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = MainListBinding.inflate(inflater, container, false)
        binding.setMainViewModel(viewModel)
        return binding
    }
}
