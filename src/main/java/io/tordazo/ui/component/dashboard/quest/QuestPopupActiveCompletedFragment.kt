/*
 * Shows a fixed list of quests in a RecyclerView inside a Hilt fragment. newInstance copies the
 * list and listener into fields before the fragment is attached. onViewCreated then builds a
 * QuestActiveAndCompletedAdapter from the injected LocalStorage and the listener, and hands it the
 * list. These fields are not put in arguments, so a fragment the system recreates starts with an
 * empty list and no listener.
 */
package io.tordazo.ui.component.dashboard.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.ui.adapter.QuestActiveAndCompletedAdapter
import io.tordazo.ui.listener.QuestListListener
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class QuestPopupActiveCompletedFragment : Hilt_QuestPopupActiveCompletedFragment() {
    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Weak, so the adapter receives null if the listener was collected before the view was
     * created.
     */
    private var questListListener: WeakReference<QuestListListener>? = null
    private val questList = arrayListOf<Quest>()

    private var adapter: QuestActiveAndCompletedAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quest_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // InitAdapter
        initAdapter()

    }

    private fun initAdapter() {
        // Built in onViewCreated because the injected localStorage is available only after attach,
        // and requireView needs the view inflated in onCreateView.
        adapter = QuestActiveAndCompletedAdapter(localStorage, questListListener?.get())
        val manager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rvQuest).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rvQuest).adapter = adapter
        adapter?.setItem(questList)
    }

    companion object {
        fun newInstance(
            questList: ArrayList<Quest>, questListListener: QuestListListener? = null
        ): QuestPopupActiveCompletedFragment {
            val fragment =
                QuestPopupActiveCompletedFragment()
            // Copies the elements, so later changes to the caller's list don't reach this
            // fragment.
            fragment.questList.addAll(questList)
            // When no listener is given, this wraps null and the adapter gets null.
            fragment.questListListener = WeakReference(questListListener)

            return fragment
        }
    }
}
