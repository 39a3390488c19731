/*
 * Shows a given list of quests in a vertical RecyclerView. newInstance copies the quests into the
 * new fragment and keeps the listener only as a weak reference. Once the view exists, initAdapter
 * builds a QuestAdapter with that listener and hands it the list. Both values are set on the
 * instance itself, not through fragment arguments.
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
import io.tordazo.ui.adapter.QuestAdapter
import io.tordazo.ui.listener.QuestListListener

import java.lang.ref.WeakReference

import javax.inject.Inject

@AndroidEntryPoint
class QuestPopupBonusFragment : Hilt_QuestPopupBonusFragment() {
    @Inject
    lateinit var localStorage: LocalStorage

    private var adapter: QuestAdapter? = null
    /**
     * Filled only by newInstance, whose addAll copies the elements, so later changes to the
     * caller's list don't reach this one.
     */
    private var questList: ArrayList<Quest> = arrayListOf()

    /**
     * newInstance wraps even a null listener, so the reference is set but get() may still return
     * null, and the adapter then receives null.
     */
    private var questListListener: WeakReference<QuestListListener>? = null

    companion object {
        fun newInstance(
            questList: ArrayList<Quest>,
            questListListener: QuestListListener? = null
        ) : QuestPopupBonusFragment {
            val fragment = QuestPopupBonusFragment()
            fragment.questList.addAll(questList)
            fragment.questListListener = WeakReference(questListListener)

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quest_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        // The listener is read here, when the view is built; if it has already been collected, the
        // adapter gets null instead.
        adapter = QuestAdapter(questListListener?.get())
        val linearLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvQuest).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.rvQuest).adapter = adapter
        // The items are handed over after the layout manager and adapter are attached to the
        // RecyclerView.
        adapter?.setItem(questList)
    }

}
