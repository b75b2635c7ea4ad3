/*
 * Shows the gift groups of a membership order that let the buyer choose, and records which gifts,
 * and which gyms for access gifts, are picked in each group. onCreateView parses the order from
 * the orderDataJson argument, keeps only the choosable groups and hands them to GiftViewModel. The
 * view model's giftGroups and selections LiveData then drive the outer ItemAdapter. Each outer row
 * builds a nested GiftPickerAdapter whose click handlers update that group's selection. Gym
 * choices go to SimpleDataPickerActivity and come back through onActivityResult, with pendingGroup
 * remembering which group asked; Done sets isSubmitted, which an OrderFragmentLauncher observes.
 */
package app.gifts.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.balance.history.ViewModelFactory
import app.binding.ButtonListBinding
import app.membership6.MembershipOrderData
import app.model.BuyMembershipSection
import app.model.GymId
import app.model.MembershipGiftGroup
import app.model.MembershipPriceItemGift
import app.model.ProductType
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import app.ui.common.getUidList
import util.PriceFormatter
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity

class GiftPickerFragment : BaseFragment() {
    companion object {
        const val DEFAULT_MODE = 0
    }


    /**
     * Assigned in onCreateView. The adapter's row callbacks read it, so they only work once
     * onCreateView has run, which is also when the adapter is attached to the list.
     */
    lateinit var viewModel: GiftViewModel
    private lateinit var binding: ButtonListBinding
    /**
     * Holds the order parsed from the orderDataJson argument and stays null when that argument is
     * absent or parses to null.
     */
    @JvmField var orderData: MembershipOrderData? = null

    // Для сохранения текущей группы между onActivityResult
    private var pendingGroup: MembershipGiftGroup? = null
    private val requestCode = 123 // Константа для выбора залов

    /**
     * Set when the gifts are skipped: the order then goes on with no gift selections or groups.
     */
    @JvmField var isInitialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is not invoked and the screen title set there
        // never appears.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_gifts_picker, container, false
        )
        // Lets the LiveData values bound in the layout refresh the views while the fragment's view
        // is alive.
        binding.lifecycleOwner = this

        // The view model is scoped to this fragment, so the selections it holds survive
        // configuration changes but not leaving the screen.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireNotNull(activity).application, 17)
        )[GiftViewModel::class.java]

        binding.listState = viewModel
        observeViewModel(viewModel)

        val layoutManager = LinearLayoutManager(context)
        binding.listItems.layoutManager = layoutManager
        binding.listItems.adapter = adapter

        // Tapping either the status text or its icon asks the view model to load the gifts again.
        binding.textStatus.setOnClickListener { viewModel.getGifts() }
        binding.imageIcon.setOnClickListener { viewModel.getGifts() }
        // The selections list is mutated in place by the click handlers, so this observer fires
        // only when the value is reassigned, as the gift click handler does after each toggle.
        viewModel.selections.observe(viewLifecycleOwner) { selections ->
            adapter.updateSelections(selections)
        }
        viewModel.giftGroups.observe(viewLifecycleOwner) { groups ->
            adapter.updateData(groups)
        }

        // Done submits the chosen gifts; the launcher writes them into the order and opens the next screen.
        viewModel.isSubmitted.observe(viewLifecycleOwner, OrderFragmentLauncher(this, 1))
        binding.buttonAction.setOnClickListener { viewModel.isSubmitted.value = true }

        val orderDataJson = arguments?.getString("orderDataJson")
        // Gson returns null for a missing argument string, and the let below then skips
        // everything, leaving orderData and giftGroups untouched.
        val orderDataFromJson = gson.fromJson(orderDataJson, MembershipOrderData::class.java)

        orderDataFromJson?.let { orderFragmentData ->
            this.orderData = orderFragmentData

            orderFragmentData.membershipPriceItemInfo?.giftList?.let { list ->
                val validGifts = ArrayList<MembershipGiftGroup>()
                // Null groups are dropped and only groups of type giftChoose are kept; for
                // example, groups [giftChoose, another type, null] leave a single group.
                for (gift in list.filterNotNull()) {
                    if (gift.typeGiftGroup == BuyMembershipSection.giftChoose) {
                        validGifts.add(gift)
                    }
                }
                viewModel.giftGroups.value = ArrayList(validGifts)
                // An order whose gift list holds no choosable group flags an error, while an order
                // with no gift list at all sets neither the groups nor the error.
                if (validGifts.isEmpty()) {
                    viewModel.hasError.set(true)
                }
            }
        }

        return binding.root
    }

    /**
     * Built when the fragment is constructed, before viewModel exists; its callbacks run only when
     * rows bind after onCreateView. Each outer row shows one group: its title, its gift count and
     * a nested list of its gifts.
     */
    @JvmField val adapter = ItemAdapter(
        arrayListOf<MembershipGiftGroup>(),
        R.layout.item_gift_picker,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                val group = item as MembershipGiftGroup
                with(view) {
                    val rvGifts = findViewById<RecyclerView>(R.id.rvGiftEntries)
                    // Every bind gives the nested list its own layout manager and, when the group
                    // has gifts, a new GiftPickerAdapter over the group's non-null gifts.
                    rvGifts.layoutManager = LinearLayoutManager(context)

                    group.giftGroupList?.let { it1 ->
                        val giftAdapter = GiftPickerAdapter(
                            context,
                            ArrayList(it1.filterNotNull()),
                            group
                        ).apply {
                            giftClickListener = object : GiftPickerAdapter.GiftClickListener {
                                override fun onGiftClick(gift: MembershipPriceItemGift) {
                                    // Получаем текущие выборы
                                    val currentSelections = viewModel.selections.value
                                    // Находим или создаем выбор для текущей группы
                                    val selection =
                                        currentSelections?.firstOrNull { it.giftGroup.uidGiftGroup == group.uidGiftGroup }
                                    // The first click in a group creates its selection, using the
                                    // group's availableQuantity as the limit; in a group without
                                    // an availableQuantity the click records nothing.
                                    if (selection == null) {
                                        group.availableQuantity?.let { limit ->
                                            val newSelection = GiftViewModel.GiftGroupSelection(
                                                group,
                                                limit
                                            )
                                            // Обновляем выбор подарка
                                            newSelection.toggleItem(gift)
                                            // The selection is added to the live list in place, so
                                            // nothing is added when selections has no value yet.
                                            viewModel.selections.value?.add(newSelection)
                                        }
                                    } else {
                                        // Обновляем выбор подарка
                                        selection.toggleItem(gift)
                                    }

                                    // Принудительно обновляем LiveData
                                    viewModel.selections.value = viewModel.selections.value
                                }
                            }

                            gymListener = object : GiftPickerAdapter.GymSelectionListener {
                                override fun onGymsSelected(gyms: ArrayList<GymId>) {
                                    // Nothing happens when the fragment is no longer attached to
                                    // an activity.
                                    activity?.let {
                                        // Проверяем доступность выбора
                                        val selection =
                                            viewModel.findSelection(group.uidGiftGroup)
                                        if (selection != null) {
                                            val remainingSlots =
                                                selection.limit - selection.selectedCount
                                            // The gym picker does not open for a group whose
                                            // selection has no slots left or whose messages
                                            // already hold gym uids; the return leaves
                                            // onGymsSelected.
                                            if (remainingSlots <= 0 || selection.messages.size > 0) {
                                                return
                                            }
                                        }

                                        // Создаем Intent для выбора зала
                                        val intent =
                                            Intent(
                                                it,
                                                SimpleDataPickerActivity::class.java
                                            ).apply {
                                                // Передаем список доступных залов
                                                putExtra(
                                                    "simpleDataListJson",
                                                    PriceFormatter.toJson(gyms)
                                                )

                                                // Вычисляем лимит (остаток общего лимита, но не больше лимита на доступ)
                                                group.giftGroupList?.firstOrNull { gift -> gift?.giftType == ProductType.access }
                                                    ?.quantity?.toInt()?.let { maxLimit ->
                                                        val currentSelection =
                                                            viewModel.findSelection(group.uidGiftGroup)
                                                        // selectionLimit is the smaller of the access gift's
                                                        // quantity and the group's remaining slots. With
                                                        // quantity 3, availableQuantity 5 and 4 already
                                                        // selected, remaining is 1, so the limit is 1.
                                                        // Without a selection, or without an
                                                        // availableQuantity, the quantity alone is passed;
                                                        // with no access gift that has a quantity, no limit
                                                        // is passed at all.
                                                        if (currentSelection != null) {
                                                            val remaining = group.availableQuantity?.let { available ->
                                                                available - currentSelection.selectedCount
                                                            }
                                                            putExtra(
                                                                "selectionLimit",
                                                                if (remaining == null || remaining >= maxLimit) maxLimit else remaining
                                                            )
                                                        } else {
                                                            putExtra("selectionLimit", maxLimit)
                                                        }
                                                    }

                                                // Передаем уже выбранные залы
                                                putExtra(
                                                    "preselectedSimpleData",
                                                    PriceFormatter.toJson(selectedGyms)
                                                )
                                                putExtra(
                                                    "activityTitle",
                                                    getString(R.string.gym_picker_navigation_bar_title_plural)
                                                )
                                            }
                                        // Сохраняем текущую группу и запускаем Activity
                                        pendingGroup = group
                                        // pendingGroup is set before launching because the result
                                        // callback only receives the request code, not the group
                                        // that opened the picker.
                                        startActivityForResult(intent, requestCode)
                                    }
                                }

                                // Clearing is written straight to the view model as an empty gym
                                // list for this group.
                                override fun onSelectionCleared() {
                                    // Очищаем выбор залов
                                    viewModel.selectGift(group, arrayListOf())
                                }
                            }
                        }

                        // Инициализация начального состояния
                        viewModel.findSelection(group.uidGiftGroup)?.apply {
                            // Restores the row from the stored selection. It copies the selected
                            // gifts, then rebuilds selectedGyms from scratch: only gyms of the
                            // access gift whose uid appears in messages are kept.
                            giftAdapter.selectedGifts = selectedItems
                            val gymIds = messages
                            giftAdapter.selectedGyms.clear()
                            giftAdapter.items.firstOrNull { it.giftType == ProductType.access }
                                ?.gymList?.forEach { gym ->
                                    if (gym != null && gymIds.contains(gym.uid)) {
                                        giftAdapter.selectedGyms.add(gym)
                                    }
                                }
                            // The row becomes read-only once the selection is full; for example, a
                            // limit of 2 with 2 already selected leaves 0 and locks the row.
                            giftAdapter.readOnly = (limit - selectedCount) <= 0
                        }

                        // The adapter is attached only after the restore above, so its first
                        // layout already shows the stored state.
                        rvGifts.adapter = giftAdapter
                    }

                    // Установка заголовка
                    group.nameGiftGroup?.let {
                        findViewById<TextView>(R.id.title).text = it
                    }

                    // Установка количества доступных подарков
                    group.availableQuantity?.toInt()?.let { count ->
                        findViewById<TextView>(R.id.countGifts).text =
                            this@GiftPickerFragment.resources.getQuantityString(
                                R.plurals.common_plural_choice_gifts,
                                count,
                                count
                            )
                    }
                }
            }
        })


    // Обработка результата из Activity выбора залов
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this fragment's gym request is handled. A cancelled pick
        // leaves pendingGroup set until the next launch replaces it.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // A result without a uid list, or one arriving with no pending group, changes nothing.
            val selectedGymUids = data.getUidList()
            selectedGymUids?.let {
                pendingGroup?.let { group ->
                    viewModel.selectGift(group, it)
                    // The pending group is cleared after use, so a later result cannot be applied
                    // to this group a second time.
                    pendingGroup = null
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.gifts_picker_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
