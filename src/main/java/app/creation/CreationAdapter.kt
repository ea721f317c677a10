package app.creation

import androidx.fragment.app.Fragment
import app.databinding.CreationTypeBaseBinding
import app.di.WebViewFragmentArgs
import app.ui.util.NavigationUtilsKt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.miravia.aiasst.R
import com.miravia.aiasst.data.entity.CreationType

/**
 * The Creation tab's list of creation types (item_creation_type). Tapping a type opens its page in
 * the web view, with the type's id as the creationId argument.
 */
class CreationAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<CreationType, BaseDataBindingHolder<CreationTypeBaseBinding>>(R.layout.item_creation_type) {

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // Arguments in order: title, id, url.
            NavigationUtilsKt.navigate(fragment, WebViewFragmentArgs(item.title, item.id, item.url))
        }
    }

    override fun convert(holder: BaseDataBindingHolder<CreationTypeBaseBinding>, item: CreationType) {
        holder.dataBinding?.apply {
            setCreationType(item)
            // Binds immediately rather than on the next frame, so a recycled row never shows the
            // previous type.
            executePendingBindings()
        }
    }

    /** Replaces the list, then runs [commitCallback] once the new items are in place. */
    fun submitList(list: List<CreationType>?, commitCallback: Runnable?) {
        setList(list)
        // Runs right after setList, on the same thread, with no diffing in between.
        commitCallback?.run()
    }
}
