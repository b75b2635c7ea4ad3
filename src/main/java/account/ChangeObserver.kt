/*
 * Routes LiveData emissions to many different screens: the integer kind fixed at construction
 * picks one branch of onChanged, and that branch casts owner to the one fragment or activity it
 * serves. Many branches fill an adapter with a list. Others turn a selected item into navigation,
 * either as an Intent that carries the item as JSON or as an openFragment call when the host is
 * already a HostActivity. After navigating, many of these write null back into the view model
 * field they observe, so the same selection is not handled again. The map branch rebuilds every
 * gym marker and computes camera bounds that may wrap across the ±180° longitude line.
 */
package account

import app.activation.ActivationSheet
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r
import app.certificate.CertificateFragment
import account.picker.ChangeUserFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.LatLngBounds
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.common.CourseAboutFragment
import app.common.LabelComparator
import app.history.CourseContentFragment
import app.training.CourseDetailsFragment
import app.dialog.CommonDialog
import app.viewmodel3.EmployeeDetailsFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.membership5.FeedbackFragment
import util.PriceFormatter
import app.gamedetails.GameDetailsFragment
import app.games.GameListFragment
import app.gifts.picker.GiftPickerFragment
import app.gyms2.GymSimpleListFragment
import app.search.GymsTabFragment
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import hammer.system.onsport.screens.gymPicker.GymPickerActivity
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity
import hammer.system.onsport.screens.payment.PaymentActivity
import hammer.system.onsport.screens.polls.prireLia.PrireLiaActivity
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity
import membership.freeze.FreezePriceListFragment
import kotlin.math.max
import kotlin.math.min
import loyalty2.LoyaltyFragment
import app.common.CourseCompositionBinder
import app.model.CertificateBuyItem
import app.model.CertificateFindResponse
import app.model.Chain
import app.model.Service2
import app.model.CourseContent
import app.model.CourseContentType
import app.model.CourseFile
import hammer.system.onsport.models.CustomerOrderRequestObject as _unused_guard
import app.model.CustomerRegistrationError
import app.model.Employee
import app.model.Game
import app.model.Gym
import app.model.Loyalty
import app.model.MembershipFreezePrice
import app.model.MembershipGym
import app.model.NewCustomerResponse
import app.model.Notification2
import app.model.PackageService
import app.model.Poll
import app.model.Profile
import app.model.RelatedCustomer
import app.model.ServiceEntry
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import notifications.NotificationsFragment
import membership3.PackageEntriesFragment
import app.payment.viewmodel.PaymentScheduleFragment
import app.personaldata.PersonalDataFragment
import poll.PollListFragment
import app.ui.servicepack.ServicePackPriceListFragment
import app.common.CourseAttributeBinder
import systems.belsalio.chats_core.utils.convertDpToPixels

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
/**
 * One instance serves one observed field: kind and owner must belong together, because each branch
 * casts owner to a fixed class and would throw ClassCastException for any other owner. Any kind
 * outside 0 to 28 falls to the else branch, which expects a SimpleDataPickerActivity.
 */
public class ChangeObserver(
    val kind: Int,
    val owner: Any
) : Observer<Any?> {

    /**
     * Runs once for each emission of the observed LiveData, including the null values that several
     * branches write back themselves. Those nulls are filtered out by each branch's null check, so
     * clearing a field does not start a second navigation.
     */
    override fun onChanged(value: Any?) {
        // Branches that cast with a non-nullable type (1, 4, 11, 16, 18) need a non-null value; a
        // null reaching them fails at the cast.
        when (kind) {
            0 -> {
                // A null screen means nothing is pending, and the whole branch is skipped,
                // including the reset below.
                val screen = value as Screen?
                if (screen != null) {
                    // If the fragment is detached, activity is null and no navigation happens, but
                    // the screen field is still reset below, so the request is dropped rather than
                    // kept for later.
                    val activity = (owner as AccountSelectFragment).activity
                    if (activity != null) {
                        val transition = ScreenTransition.SlideInFromBottom
                        val intent = Intent(activity, HostActivity::class.java)
                        intent.putExtra("fragmentType", screen)
                        // When q_2.i returns true, only an error is logged and neither
                        // openFragment nor startActivity runs.
                        if (q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            // Inside a HostActivity the screen is swapped in place. The last three
                            // arguments match the bundle, hideBackButton and hideActionBar extras
                            // that the Intent path sets instead.
                            activity.openFragment(screen, null, true, false)
                        } else {
                            // These extras mirror the last three arguments of openFragment. Kind 0
                            // hides the back button, while kinds 12, 14 and 24 show it.
                            intent.putExtra("bundle", null as Bundle?)
                            intent.putExtra("hideBackButton", true)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }
                    }
                    (owner as AccountSelectFragment).viewModel.screen.value = null
                }
            }
            // Passes the list straight to the adapter. An empty list clears the shown items, while
            // null fails the cast.
            1 -> (owner as BookingGymPickerActivity).adapter.setItems((value as ArrayList<*>))
            2 -> {
                // Nothing happens on null. A non-null entry is returned to the caller as JSON
                // under "selectedServiceEntry" with RESULT_OK, and this picker then closes.
                val value = value as ServiceEntry?
                if (value != null) {
                    val intent = Intent()
                    intent.putExtra("selectedServiceEntry", PriceFormatter.toJson(value))
                    (owner as BookingServiceEntryPickerActivity).setResult(Activity.RESULT_OK, intent)
                    (owner as BookingServiceEntryPickerActivity).finish()
                }
            }
            3 -> {
                // Null leaves the previous items in kindAdapter. An empty list is passed through
                // and replaces them.
                val value = value as ArrayList<*>?
                if (value != null)
                    (owner as BookingServicePickerActivity)
                        .kindAdapter.setItems(value)
            }
            // Unchecked cast. The list elements are not checked here, so a list of another element
            // type only fails later, when the adapter reads an element.
            4 -> (owner as CertificateFragment).adapter.setData(value as ArrayList<CertificateBuyItem>)
            5 -> {
                // The response content is not passed on. Any non-null response just opens the
                // customer picker, and its result arrives under the sheet's own requestCode.
                if ((value as CertificateFindResponse?) != null) {
                    (owner as ActivationSheet).activity?.let {
                        (owner as ActivationSheet).startActivityForResult(
                            Intent(it, CustomerPickerActivity::class.java),
                            (owner as ActivationSheet).requestCode
                        )
                    }
                }
            }
            6 -> {
                // Bare cast that smart-casts value for the code below. A null or empty list leaves
                // the adapter as it was.
                value as ArrayList<RelatedCustomer>?
                if (!value.isNullOrEmpty()) {
                    // Copies the list so that inserting the current user does not change the list
                    // held by the LiveData. Otherwise every later emission of the same list would
                    // gain another extra entry.
                    val items = ArrayList(value)
                    // With no stored profile, the related customers are shown without the current
                    // user at their head.
                    val profile = Profile.ProfileLoader.load((owner as ChangeUserFragment).requireContext())
                    if (profile != null) {
                        (items).add(0, RelatedCustomer((owner as ChangeUserFragment).currentUserKey, profile.fullName, profile.userCode))
                    }
                    (owner as ChangeUserFragment).userAdapter.setItems(items)
                }
            }
            7 -> {
                // Smart-cast only. A null order request is ignored, and the reset below is skipped
                // too.
                value as CustomerOrderRequestObject?
                if (value != null) {
                    val activity = (owner as CourseDetailsFragment).activity
                    if (activity != null) {
                        // The order travels as JSON under "customerOrder", and the payment result
                        // returns to CourseDetailsFragment under its requestCode.
                        val intent = Intent(activity, PaymentActivity::class.java)
                        intent.putExtra("customerOrder", PriceFormatter.toJson(value))
                        (owner as CourseDetailsFragment).startActivityForResult(intent, ((owner as CourseDetailsFragment).requestCode))
                    }
                    (owner as CourseDetailsFragment).viewModel.customerOrderRequest.setValue(null)
                }
            }
            // Each of the four parts below is handled on its own. A null content, authors,
            // composition or attributes list only skips that part, and the others are still bound.
            8 -> {
                (value as Service2?)?.let { service ->
                    service.content?.find { it.type == CourseContentType.video }?.let { content ->
                        content.url?.let { url ->
                            (owner as CourseAboutFragment).context?.let { c ->
                                val dataSourceFactory = DefaultDataSourceFactory(c)
                                // The url is read progressively as a single file. The player is
                                // only prepared here, and whether it starts playing depends on the
                                // player's own state.
                                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                                (owner as CourseAboutFragment).exoPlayer.prepare(mediaSource)
                            }
                        }
                    }
                    // A fresh LinearLayoutManager is set on each emission, while the adapter
                    // instance is reused and refilled with the authors.
                    service.authors?.let { authors ->
                        (owner as CourseAboutFragment).binding.listSecond.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = (owner as CourseAboutFragment).adapter
                            (owner as CourseAboutFragment).adapter.setItems(authors)
                        }
                    }
                    // Unlike authors, composition and attributes get a new ItemAdapter on each
                    // emission, and nothing is bound while the fragment has no context.
                    service.composition?.let {
                        if ((owner as CourseAboutFragment).context != null) {
                            (owner as CourseAboutFragment).binding.listThird.apply {
                                layoutManager = LinearLayoutManager(context)
                                adapter = ItemAdapter(
                                        it,
                                        R.layout.item_course_content_info,
                                        CourseCompositionBinder()
                                )
                            }
                        }
                    }
                    service.attributes?.let {
                        // Sorted into a new list with LabelComparator, so the service's own
                        // attributes list keeps its order.
                        val attributeList = ArrayList(it.sortedWith(LabelComparator()))
                        if ((owner as CourseAboutFragment).context != null) {
                            (owner as CourseAboutFragment).binding.listFirst.apply {
                                layoutManager = LinearLayoutManager(context)
                                adapter = ItemAdapter(
                                        attributeList,
                                        R.layout.item_course_attribute,
                                        CourseAttributeBinder()
                                )
                            }
                        }
                    }
                }
            }
            // A file with no type is ignored completely. The title is set for every typed file,
            // and the player is prepared only for video files that have a url.
            9 -> {
                (value as CourseFile?)?.let { file ->
                    file.type?.let {
                        (owner as CourseContentActivity).title = (owner as CourseContentActivity).getString(it.nameRes)
                        if (file.type == CourseContentType.video) {
                            file.url?.let { url ->
                                val dataSourceFactory = DefaultDataSourceFactory((owner as CourseContentActivity))
                                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                                (owner as CourseContentActivity).exoPlayer.prepare(mediaSource)
                            }
                        }
                    }
                }
            }
            // The content item is handed to CourseContentActivity as JSON under "courseContent",
            // and selectedItem is then cleared even if no activity was available to start it.
            10 -> {
                (value as CourseContent?)?.let {
                    val activity = (owner as CourseContentFragment).activity
                    if (activity != null) {
                        val intent = Intent(activity, CourseContentActivity::class.java)
                        intent.putExtra("courseContent", PriceFormatter.toJson(it))
                        (owner as CourseContentFragment).startActivity(intent)
                    }
                    (owner as CourseContentFragment).viewModel.selectedItem.setValue(null)
                }
            }
            11 -> {
                // Bare cast to a non-null Employee, and the smart cast lets the code below read
                // its fields directly.
                value as Employee
                // Falls back to a single blank slide when the employee has no photos
                val photos: ArrayList<*> = if (!value.photos.isNullOrEmpty()) value.photos!!
                    else if (value.photo != null) arrayListOf(value.photo)
                    else arrayListOf(' ')
                (owner as EmployeeDetailsFragment).photoAdapter.setItems(photos)

                // The number of slides drives both the page count and the width of each indicator
                // dot.
                val size: Int = photos.size
                val root = (owner as EmployeeDetailsFragment).binding.root
                // Before the first layout pass the width is 0 and the dots would get a negative
                // width, so this update runs again once the root has been laid out.
                if (root.width == 0) {
                    // The re-run handles the whole employee again once layout is done, including
                    // refilling photoAdapter, and it is registered for the next layout only.
                    root.doOnNextLayout { onChanged(value) }
                    return
                }
                val sliderWidth: Int = root.width
                // The spacing reserved is size * 12 - 1 units, passed through convertDpToPixels.
                // For three photos that is 35; if that converts to 105 pixels on a 1080-pixel-wide
                // root, each dot gets (1080 - 105) / 3 = 325.
                val margin = (owner as EmployeeDetailsFragment).requireContext().convertDpToPixels(size * 12 - 1)
                // Integer division drops the remainder, so the dots together can be a few pixels
                // narrower than the space left for them.
                val dotWidth: Int = (sliderWidth - margin) / size
                (owner as EmployeeDetailsFragment).binding.indicator.setSliderWidth(dotWidth.toFloat(), dotWidth.toFloat())
                (owner as EmployeeDetailsFragment).binding.indicator.setPageSize(photos.size)

                (owner as EmployeeDetailsFragment).binding.indicator.notifyDataChanged()

                (owner as EmployeeDetailsFragment).binding.subtitleText.text = value.fullNameReversed

                // The presentation list is bound only while the fragment has a context. Nested
                // scrolling is turned off on this list.
                if ((owner as EmployeeDetailsFragment).context != null) {
                    (owner as EmployeeDetailsFragment).binding.recyclerView.apply {
                        layoutManager = LinearLayoutManager(context)
                        setNestedScrollingEnabled(false)
                        adapter = (owner as EmployeeDetailsFragment).presentationAdapter
                        // A null presentation list leaves the adapter's previous items in place.
                        value.presentation?.let { (owner as EmployeeDetailsFragment).presentationAdapter.setItems(it) }
                    }
                }

                // Visibility depends on the serviceKind values. A null or empty categoryList gives
                // null or an empty string, so the field is hidden. Two categories whose
                // serviceKind is null give ", ", which is not empty, so the field is shown.
                val categories = value.categoryList?.joinToString(", ") { it.serviceKind.orEmpty() }
                if (categories.isNullOrEmpty())
                    (owner as EmployeeDetailsFragment).binding.valueText.visibility = View.GONE
                else {
                    // The text shown is built from each category's name, not from its serviceKind,
                    // and names are joined with ", " with null names as empty text.
                    val qualifications = value.categoryList?.joinToString(", ") { it.name.orEmpty() }
                    (owner as EmployeeDetailsFragment).binding.valueText.setText(qualifications)
                }
            }
            // Any non-null Boolean opens the feedback screen, false as well as true. Only null is
            // ignored.
            12 -> {
                (value as Boolean?)?.let {
                    val activity = (owner as FeedbackFragment).activity
                    if (activity != null) {
                        val screen = Screen.WriteFeedback
                        val transition = ScreenTransition.SlideInFromBottom
                        // The Intent comes from r.c, and it is used only when the host is not a
                        // HostActivity.
                        val intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                HostActivity::class.java, "fragmentType", screen)
                        if (q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            // The back button stays visible here (hideBackButton false), unlike
                            // branch 0.
                            activity.openFragment(screen, null, false, false)
                        } else {
                            intent.putExtra("bundle", null as Bundle?)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }
                    }
                    (owner as FeedbackFragment).viewModel.apply {
                        membership.setValue(null)
                        isError.setValue(null)
                    }
                }
            }
            13 -> {
                // Any non-null Boolean counts as a successful registration, false included.
                if ((value as Boolean?) != null)
                    (owner as GameDetailsFragment).apply {
                        // Receivers registered with LocalBroadcastManager for the
                        // "registrationSuccess" action are notified before the dialog appears, so
                        // they can update while this screen is still open.
                        LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(Intent("registrationSuccess"))
                        val dialog = CommonDialog(
                                message = getString(R.string.game_details_success_registered_alert_title)
                        )
                        // The positive button closes the whole hosting activity, not just the
                        // dialog.
                        dialog.positiveListener = View.OnClickListener {
                            activity?.finish()
                        }
                        dialog.show(childFragmentManager, "regSuccessDialog")
                    }
            }
            14 -> {
                (value as Game?)?.let { game ->
                    val activity = (owner as GameListFragment).activity
                    if (activity != null) {
                        // The game is serialized once to JSON and placed in the bundle under
                        // "gameData". That bundle is then passed either to openFragment or as the
                        // Intent's "bundle" extra.
                        val bundle = Bundle()
                        val gameJson = PriceFormatter.toJson(game)
                        // The same bundle reaches the screen both ways: through openFragment, or as the
                        // "bundle" extra.
                        bundle.putString("gameData", gameJson)
                        val screen = Screen.GameDetails
                        val transition = ScreenTransition.SlideInFromBottom
                        val intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                HostActivity::class.java, "fragmentType", screen)
                        if (q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            activity.openFragment(screen, bundle, false, false)
                        } else {
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }
                    }
                    (owner as GameListFragment).viewModel.selectedGame.setValue(null)
                }
            }
            // The gym travels as JSON under "gymJsonString". selectedGym is cleared whether or not
            // the detail screen could start.
            15 -> {
                (value as MembershipGym?)?.let {
                    (owner as GymSimpleListFragment).activity?.let { a ->
                        val intent = Intent(a, ActivityDetailedGym::class.java)
                        intent.putExtra("gymJsonString", PriceFormatter.toJson(it))
                        (owner as GymSimpleListFragment).startActivity(intent)
                    }
                    (owner as GymSimpleListFragment).viewModel.selectedGym.setValue(null)
                }
            }
            // Sets the title of the observing activity to the chain's name. A null Chain fails the
            // cast.
            16 -> {
                (owner as FragmentActivity).title = (value as Chain).name
            }
            // A null list skips this whole branch. Each non-empty list clears the map and the
            // marker list, then adds one marker per gym with usable coordinates and moves the
            // camera to fit them.
            17 -> {
                (value as ArrayList<Gym>?)?.let {
                    // An empty list returns before the map is cleared, so the markers from the
                    // previous emission stay on screen.
                    if (it.isEmpty()) return
                    val gymList = ArrayList<Gym>()
                    (owner as GymsTabFragment).mapReadyCallback?.let { map ->
                        try {
                            map.clear()
                        } catch (e: RemoteException) {
                            // RemoteException from the map is never swallowed in this branch. It
                            // is rethrown wrapped in RuntimeRemoteException.
                            throw RuntimeRemoteException(e)
                        }
                    }
                    (owner as GymsTabFragment).mapListeners.clear()

                    // Bounds of all added points, built the way LatLngBounds.Builder does
                    var startPoint = Double.POSITIVE_INFINITY
                    // startPoint and endPoint track the smallest and largest latitude seen.
                    // lastPointW and lastPointE are the west and east edges of the longitude
                    // range, and NaN means no point has been added yet.
                    var endPoint = Double.NEGATIVE_INFINITY
                    var lastPointW = Double.NaN
                    var lastPointE = Double.NaN
                    it.forEach { gym ->
                        if (gym.coords != null && gym.coords.latitude != 0.0 && gym.coords.longitude != 0.0) {
                            gymList.add(gym)

                            // Loaded again for each gym. The cast requires map_marker to be a
                            // VectorDrawable, otherwise a ClassCastException is thrown.
                            val vectorDrawable: Drawable = ContextCompat.getDrawable((owner as GymsTabFragment).requireContext(), R.drawable.map_marker) as VectorDrawable
                            val map = (owner as GymsTabFragment).mapReadyCallback
                            val marker: Marker? = if (map != null) {
                                val options = MarkerOptions()
                                // If toLatLng gives null, the marker is placed at 0,0. The bounds
                                // step below uses toLatLng again with !!, so that case would throw
                                // there.
                                val markerPosition: LatLng = gym.coords.toLatLng()
                                        ?: LatLng(0.0, 0.0)
                                options.position(markerPosition)
                                options.title(gym.name)
                                val width: Int = vectorDrawable.intrinsicWidth
                                val height: Int = vectorDrawable.intrinsicHeight
                                val bitmap: Bitmap
                                if (vectorDrawable is BitmapDrawable) {
                                    bitmap = if (width != vectorDrawable.intrinsicWidth || height != vectorDrawable.intrinsicHeight) {
                                        Bitmap.createScaledBitmap(vectorDrawable.bitmap, width, height, true)
                                    } else vectorDrawable.bitmap
                                } else {
                                    // The original bounds are saved because setBounds below
                                    // resizes the drawable so it can be drawn at its intrinsic
                                    // size.
                                    val left = vectorDrawable.bounds.left
                                    val top = vectorDrawable.bounds.top
                                    val right = vectorDrawable.bounds.right
                                    val bottom = vectorDrawable.bounds.bottom
                                    // ARGB_8888 keeps the transparent areas of the marker shape,
                                    // and the bitmap is exactly the drawable's intrinsic width by
                                    // height.
                                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                    vectorDrawable.setBounds(0, 0, width, height)
                                    vectorDrawable.draw(Canvas(bitmap))
                                    // Restores the saved bounds, so drawing into the bitmap leaves
                                    // the drawable's bounds as they were before.
                                    vectorDrawable.setBounds(left, top, right, bottom)
                                }
                                try {
                                    options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    map.addMarker(options)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            } else null
                            // Without a map no marker exists, but the gym still counts toward the
                            // bounds and the camera logic below.
                            if (marker != null) {
                                try {
                                    // The tag links the marker back to its Gym object for whoever
                                    // reads the markers in mapListeners.
                                    marker.tag = gym
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                (owner as GymsTabFragment).mapListeners.add(marker)
                            }
                            val point = gym.coords.toLatLng()!!
                            // Latitudes do not wrap, so a plain min and max is enough. For
                            // latitudes 55.7 and 59.9, startPoint becomes 55.7 and endPoint
                            // becomes 59.9.
                            startPoint = min(startPoint, point.latitude)
                            endPoint = max(endPoint, point.latitude)
                            val longitude = point.longitude
                            // The first point sets both longitude edges to its own longitude,
                            // giving a zero-width range.
                            if (lastPointW.isNaN()) {
                                lastPointW = longitude
                                lastPointE = longitude
                            } else {
                                // When west is greater than east, the range crosses the ±180°
                                // line. For example W=170 and E=-170 cover 170 to 180 and -180 to
                                // -170, so a point is inside if it lies past either edge.
                                val contains = if (lastPointW <= lastPointE) {
                                    lastPointW <= longitude && longitude <= lastPointE
                                } else {
                                    lastPointW <= longitude || longitude <= lastPointE
                                }
                                // Example: W=170, E=175, and a new point at -170. The west
                                // distance is (170+170+360)%360 = 340 and the east distance is
                                // (-170-175+360)%360 = 15. Since 340 is not smaller than 15, E
                                // becomes -170 and the range wraps across the ±180° line.
                                if (!contains) {
                                    // Extend towards the side that needs the smaller turn
                                    if ((lastPointW - longitude + 360.0) % 360.0 < (longitude - lastPointE + 360.0) % 360.0) {
                                        lastPointW = longitude
                                    } else lastPointE = longitude
                                }
                            }
                        }
                    }
                    // gymList is non-empty only if at least one point went through the bounds
                    // update, so the check below always holds here.
                    if (gymList.size != 0) {
                        check(!lastPointW.isNaN()) { "no included points" }
                        // LatLngBounds takes the south-west and north-east corners. When west is
                        // greater than east, the bounds cross the ±180° line.
                        val bounds = LatLngBounds(LatLng(startPoint, lastPointW), LatLng(endPoint, lastPointE))
                        // One gym gives bounds of zero size, so the camera is only centred on it
                        // and the zoom is kept. With two or more gyms, the camera is fitted to the
                        // bounds.
                        if (gymList.size == 1) {
                            (owner as GymsTabFragment).mapReadyCallback?.let { map ->
                                val position = gymList[0].coords?.toLatLng()
                                val update = try {
                                    CameraUpdateFactory.newLatLng(position)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    map.moveCamera(update)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                        } else {
                            (owner as GymsTabFragment).mapReadyCallback?.let { map ->
                                val update = try {
                                    // Padding 0 lets the outermost markers sit right at the map's
                                    // edges.
                                    CameraUpdateFactory.newLatLngBounds(bounds, 0)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    map.moveCamera(update)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                        }
                    }
                }
            }
            18 -> {
                // Bare cast, so a null Loyalty fails here. Each panel is shown or hidden on its
                // own, depending on whether its list has entries.
                val loyalty = value as Loyalty

                if (!loyalty.privileges.isNullOrEmpty()) {
                    (owner as LoyaltyFragment).benefitAdapter.setData(loyalty.privileges)
                    (owner as LoyaltyFragment).binding.topPanel.visibility = View.VISIBLE
                } else (owner as LoyaltyFragment).binding.topPanel.visibility = View.GONE

                // The subtitle reports how many conditions have completed == true. A null
                // completed flag counts as not done.
                if (!loyalty.conditions.isNullOrEmpty()) {
                    (owner as LoyaltyFragment).offerAdapter.setData(loyalty.conditions)
                    (owner as LoyaltyFragment).binding.subtitle.text = if (loyalty.conditions.size == 1) {
                        // With one condition, only the completed count (0 or 1) is passed to the
                        // format string.
                        String.format((owner as LoyaltyFragment).getString(R.string.loyality_success_of_one), loyalty.conditions.count { it.completed == true })
                    } else {
                        // With three conditions, two of them completed, the format string gets 2
                        // and 3 as its two arguments.
                        String.format((owner as LoyaltyFragment).getString(R.string.loyality_success_of), loyalty.conditions.count { it.completed == true }, loyalty.conditions.size)
                    }
                    (owner as LoyaltyFragment).binding.bottomPanel.visibility = View.VISIBLE
                } else (owner as LoyaltyFragment).binding.bottomPanel.visibility = View.GONE
            }
            // The error and the uid are checked independently. A response that has both shows the
            // dialog and also finishes with the customer data right away.
            19 -> {
                (value as NewCustomerResponse?)?.let { response ->
                    response.error?.let {
                        when(it) {
                            // An incorrect parameter only shows the error's description text and
                            // keeps the registration screen open.
                            CustomerRegistrationError.IncorrectParameter -> {
                                (owner as CustomerRegistrationActivity).apply {
                                    CommonDialog(getString(response.error.descriptionRes)).show(supportFragmentManager, "alert")
                                }
                            }
                            CustomerRegistrationError.CustomerAlreadyExistName,
                            CustomerRegistrationError.CustomerAlreadyExistPhone -> {
                                // If descriptionRes cannot be read, the generic error text is
                                // used.
                                val message = (owner as CustomerRegistrationActivity).getString(response.error?.descriptionRes ?: R.string.error_something_wrong)

                                val dialog = CommonDialog(message,
                                    showCancel = true,
                                    cancelText = (owner as CustomerRegistrationActivity).getString(R.string.customer_registration_exists_dialog_button_choose))
                                // When the dialog's cancel listener fires, the customer data
                                // already entered is returned as the picker result, as a named
                                // user in Search format, under "simpleDataCustomer".
                                dialog.cancelListener = DialogInterface.OnCancelListener {
                                    (owner as CustomerRegistrationActivity).apply {
                                        val intent = Intent().apply {
                                            putExtra("simpleDataCustomer", PriceFormatter.toJson(viewModel.customerData.value?.toNamedUser(
                                                Profile.NameFormat.Search)))
                                        }
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                }
                                dialog.show((owner as CustomerRegistrationActivity).supportFragmentManager, "customerExistsDialog")
                            }
                            else -> {
                            }
                        }
                    }
                    // A uid means the customer was created. The entered data, not the server
                    // response, is what gets returned to the caller.
                    if (response.uid != null) {
                        val intent = Intent().apply {
                            val customer = (owner as CustomerRegistrationActivity).viewModel.customerData.value
                            putExtra("simpleDataCustomer", PriceFormatter.toJson(customer?.toNamedUser(
                                Profile.NameFormat.Search)))
                        }
                        (owner as CustomerRegistrationActivity).setResult(Activity.RESULT_OK, intent)
                        (owner as CustomerRegistrationActivity).finish()
                    }
                }
            }
            // The adapter is fully refreshed on every emission, null included. The emitted price
            // itself is not passed to it.
            20 -> {
                value as MembershipFreezePrice?
                (owner as FreezePriceListFragment).adapter.notifyDataSetChanged()
            }
            // A null or empty list keeps the gifts already shown. That check is also why value!!
            // below cannot be null.
            21 -> {
                if (!(value as ArrayList<*>?).isNullOrEmpty())
                    (owner as GiftPickerFragment).adapter.setItems(value!!)
            }
            // Null is ignored, but an empty list is passed on and replaces the current items.
            22 -> {
                (value as ArrayList<*>?)?.let {
                    (owner as PaymentScheduleFragment).adapter.setItems(it)
                }
            }
            // setItems is posted to the RecyclerView's message queue, so it runs later on the UI
            // thread, after the work already queued there.
            23 -> {
                (value as ArrayList<Notification2>?)?.let { list ->
                    (owner as NotificationsFragment).binding.recyclerView.post {
                        (owner as NotificationsFragment).adapter.setItems(list)
                    }
                }
            }
            // The package's entries go to ServiceDetails as JSON under "entryList", or as a null
            // string when the package has no entry list.
            24 -> {
                (value as PackageService?)?.let {
                    (owner as PackageEntriesFragment).activity?.let { a ->
                        val bundle = Bundle()
                        bundle.putString("entryList", it.entryList?.let { it1 -> PriceFormatter.toJson(it1) })
                        val screen = Screen.ServiceDetails
                        val transition = ScreenTransition.SlideInFromBottom
                        val intent = r.c(screen, "fragmentType", transition, "activityAnimation", a,
                                HostActivity::class.java, "fragmentType", screen)
                        if (q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (a is HostActivity) {
                            a.openFragment(screen, bundle, false, false)
                        } else {
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            a.startActivity(intent)
                        }
                    }
                    (owner as PackageEntriesFragment).viewModel.apply {
                        // selectedPackage and openedPackage are both cleared, so neither one
                        // re-triggers navigation when the observer attaches again.
                        selectedPackage.setValue(null)
                        openedPackage.setValue(null)
                    }
                }
            }
            // Only a true value acts. Null and false are ignored.
            25 -> {
                if (value == true) {
                    (owner as ServicePackPriceListFragment).context?.let { context ->
                        val intent = Intent(context, GymPickerActivity::class.java)
                        (owner as ServicePackPriceListFragment).viewModel.selectedGym.value?.let { item ->
                            intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(arrayListOf(item.uid)))
                        }
                        // pick_required is always set to true for this picker.
                        intent.putExtra("pick_required", true)
                        (owner as ServicePackPriceListFragment).startActivityForResult(intent, (owner as ServicePackPriceListFragment).requestCode)
                        (owner as ServicePackPriceListFragment).viewModel.showError.setValue(null)
                    }
                }
            }
            // On true, the activity finishes with RESULT_OK and no data. False and null are
            // ignored.
            26 -> {
                if (value == true) {
                    (owner as PersonalDataFragment).activity?.setResult(Activity.RESULT_OK)
                    (owner as PersonalDataFragment).activity?.finish()
                }
            }
            // The Intent carries only the poll's id, and the result returns under the fragment's
            // requestCode.
            27 -> {
                (owner as PollListFragment).apply {
                    (value as Poll?)?.let { poll ->
                        activity?.let {
                            val intent = Intent(it, PrireLiaActivity::class.java)
                            intent.putExtra("pollId", poll.pollId)
                            startActivityForResult(intent, requestCode)
                        }
                        // selectedPoll is cleared even when there was no activity to start the
                        // poll screen.
                        viewModel.selectedPoll.setValue(null)
                    }
                }
            }
            // Null and empty lists are both ignored, so the rooms already listed stay until a
            // non-empty list arrives.
            28 -> {
                (owner as RoomPickerActivity).apply {
                    (value as ArrayList<*>?)?.let {
                        if (it.size > 0) {
                            adapter.setItems(it)
                        }
                    }
                }
            }
            else -> {
                (owner as SimpleDataPickerActivity).apply {
                    (value as Boolean?)?.let { success ->
                        if (success) {
                            // The chosen ids are returned as JSON under "uidList", and only when
                            // the emitted value is true.
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("uidList", PriceFormatter.toJson(simpleDataViewModel.selectedIds))
                            })
                            finish()
                        }
                    }
                }
            }
        }
    }
}
