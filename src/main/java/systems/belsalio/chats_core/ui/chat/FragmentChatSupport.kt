/*
 * Runs the support chat screen. It reads an id, a username and a context from its arguments, asks
 * ViewModelChat to load messages, and draws what the view model publishes into a ChatKit
 * MessagesListAdapter with a date header before each day. User actions become view model calls or
 * activity-result launchers: sending text, picking a document or gallery image, taking a photo,
 * and tapping a document, image or failed message. Launcher callbacks hand the chosen Uri or file
 * path back to the view model. The socket service runs between onResume and onPause, and each
 * resume reloads page 1. binding and messagesAdapter are set when the view is created and cleared
 * in onDestroyView.
 */
package systems.belsalio.chats_core.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessagesListAdapter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar
import java.util.Date
import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.socket.SocketService
import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding
import systems.belsalio.chats_core.ui.chat.adapters.ChatMessageHolders
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.ui.chat.adapters.ResendDialogListener
import systems.belsalio.chats_core.ui.photo.FragmentPhoto
import systems.belsalio.chats_core.utils.createImage
import systems.belsalio.chats_core.utils.getUriForFile
import systems.belsalio.chats_core.utils.showErrorAlert

/**
 * Needs KEY_ID and KEY_USERNAME in its arguments; without them it shows an error alert and goes
 * back.
 */
internal class FragmentChatSupport: Fragment() {

    companion object {

        /**
         * These values must stay equal to ActivitySupport's keys, because the arguments are built
         * with those constants.
         */
        internal const val KEY_ID = "KEY_ID"
        internal const val KEY_USERNAME = "KEY_USERNAME"
        internal const val KEY_CONTEXT = "KEY_CONTEXT"
    }

    // region init

    @JvmField
    var binding: FragmentChatSupportBinding? = null

    /**
     * Set from the toggle button and from the scroll listener; while true, showMessages does not
     * jump to the last message.
     */
    @JvmField
    var attachVisible = false

    /**
     * The view model is scoped to the fragment, not the view, so it survives view recreation; that
     * is why onViewCreated checks messages.value before loading.
     */
    val viewModel: ViewModelChat by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatSupportBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Rebuilt in every onViewCreated and set to null in onDestroyView; showMessages returns early
     * while it is null.
     */
    @JvmField
    var messagesAdapter: MessagesListAdapter<IMessage>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arg = arguments

        // Load runs only while viewModel.messages.value is null, so recreating the view does not
        // call load again.
        if (viewModel.messages.value == null) {

            // id and username must both be present, while KEY_CONTEXT is optional and defaults to
            // an empty string.
            if (arg?.getString(KEY_ID) != null && arg.getString(KEY_USERNAME) != null)
                viewModel.load(arg.getString(KEY_ID)!!, arg.getString(KEY_USERNAME)!!, arg.getString(KEY_CONTEXT, ""))
            else {
                context?.run { showErrorAlert(Throwable(getString(R.string.chats_error))) }
                activity?.onBackPressed()
            }
        }

        binding!!.chatsIvBack.setOnClickListener { activity?.onBackPressed() }

        // region document
        messagesAdapter = MessagesListAdapter(viewModel.id ?: "1", ChatMessageHolders(object : MessageListener() {

            // Asks the view model for the document's current state and passes it to the holder;
            // items that are not UIMessage get no callback.
            override fun initStateDocument(message: IMessage, onNewState: (DocumentState?) -> Unit) {
                if (message is UIMessage) onNewState(viewModel.getStateDocument(message, requireContext()))
            }

            // changeState gets the current state, a callback for reporting the new one, and
            // openDocument as the action for showing a Uri.
            override fun onClickDocument(message: IMessage, state: DocumentState?, onNewState: (DocumentState) -> Unit) {
                if (message is UIMessage) viewModel.run {
                    changeState(message, state, onNewState, {openDocument(it)}, requireContext())
                }
            }

            // A tapped image opens the full-screen photo fragment with its URL.
            override fun onClickImage(url: String) { showPhoto(url) }

            // A failed message offers two items, resend or cancel, and ResendDialogListener acts
            // on the chosen item for that message.
            override fun onErrorClick(message: UIMessage) {
                AlertDialog.Builder(requireContext())
                    .setItems(arrayOf(getString(R.string.repeat_sending), getString(R.string.cancel)), ResendDialogListener(message))
                    .show()
            }
        }))
        // endregion document


        // toggles the attachment panel
        binding!!.chatsIvAttach.setOnClickListener {
            // Reads the panel's real visibility rather than attachVisible, so the toggle follows
            // what is on screen; a missing binding counts as hidden, so the panel opens.
            attachVisible = binding?.chatsLlAttach?.isVisible != true
            binding?.chatsLlAttach?.isVisible = attachVisible
        }

        // region attach
        binding!!.chatsLlDocument.setOnClickListener {
            // CATEGORY_OPENABLE limits the picker to files that can be opened as streams, and any
            // MIME type is accepted.
            pickDocumentLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                }
            )
        }
        binding!!.chatsLlPhoto.setOnClickListener {
            // Asks for the camera permission first; cameraPermissionLauncher opens the camera only
            // once it is granted.
            cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
        binding!!.chatsLlGallery.setOnClickListener {
            // The gallery picker opens only after READ_EXTERNAL_STORAGE is granted.
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        // endregion attach

        binding!!.chatsIvSend.setOnClickListener {
            binding?.chatsEtInput?.run {
                viewModel.sendMessage(text.toString())
                setText("")
            }
        }

        binding!!.chatsMessageList.run {
            // Passing false lays items out top-down, so the newest message sits at the last
            // position, where the scroll-to-end code expects it.
            setAdapter(messagesAdapter!!, false)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val layoutManager = recyclerView.layoutManager

                        // Acts only when scrolling stops, so a fling causes at most one page
                        // request and one panel check.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager is LinearLayoutManager) {
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                            // Position 0 or 1 counts as reaching the top, and another page is
                            // requested.
                            if (firstVisibleItemPosition < 2)
                                viewModel.loadPage()

                            // Near the end of the list, setAttachVisible(false) clears
                            // attachVisible, so showMessages scrolls to new messages again.
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            // With 50 items, any last visible position above 40 triggers this.
                            if (lastVisibleItemPosition > layoutManager.itemCount - 10) setAttachVisible(false)
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Any movement sets attachVisible to true, so showMessages stops jumping
                        // to the end while the user scrolls.
                        setAttachVisible(true)
                    }
                }
            )
            // keeps the latest message in view when the list shrinks
            addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) post { messagesAdapter?.let { scrollToPosition(it.itemCount - 1) } }
            }
        }

        // A success shows the list; a failure shows an alert and keeps the list shown.
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            messages.ifSuccess { showMessages(it) }
            messages.ifError {
                context?.run { showErrorAlert(Throwable(getString(R.string.chats_error))) }
            }
        }

        // A lost connection shows a red status bar; tapping it reopens the chat and loads a page.
        // On reconnect, a visible bar turns green and loses its tap action.
        viewModel.connected.observe(viewLifecycleOwner) { connected ->
            if (!connected) {
                binding!!.chatsLlStatus.run {
                    visibility = View.VISIBLE
                    setBackgroundColor(Color.RED)
                    setOnClickListener {
                        viewModel.openChat(requireContext())
                        viewModel.loadPage()
                    }
                }
            } else {
                binding!!.chatsLlStatus.run {
                    if (visibility == View.VISIBLE) {
                        setBackgroundColor(Color.GREEN)
                        setOnClickListener { }
                        // Checks connected again after one second, so a drop within that second
                        // keeps the bar on screen.
                        postDelayed({ if (viewModel.connected.value == true) visibility = View.GONE }, 1000)
                    }
                }
            }
        }
    }

    /**
     * Shows the messages in order, each day's first message after a header with its date, and
     * scrolls to the last one unless the attachment panel is open. The empty-chat picture shows for
     * an empty list.
     */
    private fun showMessages(list: List<UIMessage>?) {
        // Only a non-null empty list shows the empty picture; a null list hides it and draws
        // nothing.
        binding?.ivEmpty?.isVisible = list != null && list.isEmpty()
        val adapter = messagesAdapter ?: return
        list ?: return
        val items = ArrayList<Any>()
        list.forEachIndexed { i, message ->
            if (i == 0 || !sameDay(list[i - 1].createdAt, message.createdAt)) items.add(message.createdAt)
            items.add(message)
        }
        adapter.setItems(items)
        // maxOf keeps the position at 0 when the adapter is empty.
        if (!attachVisible) binding?.chatsMessageList?.scrollToPosition(maxOf(adapter.itemCount - 1, 0))
    }

    /**
     * Compares era, year and day of year in the device's default calendar and time zone.
     */
    private fun sameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    // endregion init

    override fun onDestroyView() {
        // stop is called before the adapter and binding are cleared; the view model itself
        // survives with its messages for the next view.
        viewModel.stop()
        messagesAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The socket runs only while the fragment is resumed and is started and stopped through
        // the application context.
        SocketService.stop(requireContext().applicationContext)
    }

    override fun onResume() {
        super.onResume()
        SocketService.start(requireContext().applicationContext)
        // On first creation this follows the load in onViewCreated, so page 1 is requested on
        // every resume, including the first.
        viewModel.loadPage(1)
    }

    // region gallery

    @JvmField
    val pickDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker or a result without a Uri sends nothing.
            result.data?.data?.let { uri ->
                viewModel.sendDocument(uri, requireContext())
            }
        }
    }

    @JvmField
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The gallery Uri is sent as an image together with a context for reading it.
            result.data?.data?.let { uri ->
                viewModel.sendImage(uri, requireContext())
            }
        }
    }

    @JvmField
    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) {
            pickMediaLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
        }
    }

    /**
     * Opens the camera only when all requested permissions were granted.
     */
    @JvmField
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) openCamera2()
    }

    @JvmField
    val documentPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) pickDocumentLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply { type = "*/*" })
    }

    // endregion gallery

    // region camera

    @JvmField
    var cameraImagePath: String? = null

    /**
     * Sends the file at the path stored by openCamera2, and only when the capture succeeded.
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            cameraImagePath?.let { path -> viewModel.sendImage(path) }
        }
    }

    // endregion camera

    // region open

    fun openCamera2() {
        // createImage and getUriForFile are called with the context as receiver. The new file's
        // path is stored before launch so the result callback can send the file the camera wrote
        // into.
        requireContext().run {
            createImage()
                .also { file ->
                    getUriForFile(file)
                        .also { uri ->
                            cameraImagePath = file.absolutePath
                            takePictureLauncher.launch(uri)
                        }
                }
            }
    }

    /**
     * Adds the photo fragment over this one in the parent's container and puts it on the back
     * stack, so Back removes it. photo is a URL string from image taps or a Uri from openDocument.
     */
    fun showPhoto(photo: Any?) {
        parentFragmentManager.commit {
            addToBackStack(null)
            setCustomAnimations(
                R.anim.chats_slide_in_bottom,
                0,
                0,
                R.anim.chats_slide_out_bottom)
            add(
                R.id.container,
                FragmentPhoto().apply {
                    arguments = bundleOf("KEY_URL" to photo)
                }
            )
        }
    }

    private fun openDocument(uri: Uri) {
        try {
            Log.d("openDocument", uri.toString())

            // Image MIME types open in the in-app photo view. Other types, or an unknown type, go
            // to an external ACTION_VIEW that is granted read access to the Uri.
            requireContext().contentResolver.getType(uri)
                ?.run { if (this.startsWith("image/", true)) showPhoto(uri) else null }
                ?: run {   Intent(Intent.ACTION_VIEW)
                    .apply {
                        data = uri
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    .run { startActivity(this) } }
        }
        catch (ex: Exception) {
            // Any failure, such as no app able to view the file, is logged with its full stack
            // trace and reported in a short toast.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            ex.printStackTrace(pw)
            pw.flush()
            Log.e("openDocument", sw.toString())
            Toast.makeText(requireContext(), getString(R.string.chats_error_open_document), Toast.LENGTH_SHORT).show()
        }
    }

    // endregion open

    // region attach

    fun setAttachVisible(visible: Boolean) {
        // Hides the panel view whatever is passed and stores visible only in attachVisible, which
        // showMessages reads.
        binding?.chatsLlAttach?.visibility = View.GONE
        attachVisible = visible
    }

    // endregion attach
}
