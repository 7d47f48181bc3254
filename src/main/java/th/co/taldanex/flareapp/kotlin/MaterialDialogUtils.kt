/*
 * Builds Material dialogs: one shows a single-choice list at once and passes the picked index to a
 * callback, while the other returns an unshown dialog with a title and an optional message, for
 * the caller to finish and show.
 */
package th.co.taldanex.flareapp.kotlin

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import th.co.taldanex.flareapp.R

object MaterialDialogUtils {

    fun showMaterialListDialog(context: Context, title: String, arrayRes: Int,
                               listener: (Int) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            cancelOnTouchOutside(true)
            // The first item starts checked, and the listener gets only the zero-based index, not
            // the item text.
            listItemsSingleChoice(arrayRes, initialSelection = 0) { _, index, text ->
                listener(index)
            }
            positiveButton(R.string.action_ok)
            negativeButton(R.string.cancel) {
                it.dismiss()
            }
        }
    }

    fun getMaterialDialog(context:Context ,title: String,message: String?= null): MaterialDialog {
        return MaterialDialog(context).apply {
            title(text= title)
            // A null message leaves the dialog with just a title.
            message?.let {
                message(text= it)
            }
        }
    }
}
