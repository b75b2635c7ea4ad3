/*
 * Shows a list of gyms that is read as JSON from a file in the app's private storage and lets the
 * user open one in a detail screen. onCreateView inflates the view binding and stores it,
 * onViewCreated attaches the adapter and loads the file, and onDestroyView clears the binding. The
 * adapter is built once with the fragment and lives longer than any one view. Its callbacks fill
 * each row from a Gym and, on a click, start the detail activity with that gym's JSON string.
 */
package app.gym

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import com.nfg.fizkult.databinding.FragmentGymList2Binding
import app.ui.common.GymScreen
import app.ui.common.ItemAdapter
import app.ui.common.ItemAdapter.ItemCallbacks
import app.model.Gym
import hammer.system.onsport.network.gson
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap

class GymListFragment : Fragment() {

    // Access binding persistent var here and clear it in the onDestroyView()
    var binding: FragmentGymList2Binding? = null

    /**
     * Starts with an empty list, and onViewCreated fills it through setItems once the file has
     * been parsed.
     */
    private val adapter =
        ItemAdapter(ArrayList<Gym>(), R.layout.item_gym, object: ItemCallbacks {
            override fun onItemClick(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {
                (item as Gym).let { gym ->

                    // Click parameters are built but not passed on
                    HashMap<String, Any?>().put("GymClick", gym.name)

                    // activity is null while the fragment is detached, so a click at that time
                    // does nothing.
                    activity?.let {
                        val intent = Intent(it, ActivityDetailedGym::class.java)
                        // The detail screen gets the gym as its stored JSON text, not as a parsed
                        // object, so it parses the data again on its own.
                        intent.putExtra("gymJsonString", gym.jsonString)
                        startActivity(intent)
                    }
                }
            }

            override fun onBind(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {

                val gym = item as Gym
                // The row view is forced non-null, so a null view throws here instead of being
                // skipped.
                view!!.let { itemView ->
                    itemView.findViewById<ConstraintLayout>(R.id.container).let {
                        it.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.backgroundMain))
                    }

                    // The red drawable is used only as the Glide error image, so a row whose photo
                    // fails to load shows a solid red box.
                    val colorDrawable =
                        ColorDrawable(ContextCompat.getColor(itemView.context, R.color.red))

                    itemView.findViewById<View>(R.id.separator).setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.backgroundMain)
                    )
                    Glide.with(itemView)
                        .load(gym.photo)
                        .apply(RequestOptions().error(colorDrawable))
                        .into(itemView.findViewById<ImageView>(R.id.imgClub))

                    itemView.findViewById<TextView>(R.id.tvName).setText(gym.name)

                    // The address uses isNullOrBlank and INVISIBLE, so a whitespace-only address
                    // is hidden as well and the row keeps its height.
                    if (gym.address.isNullOrBlank()) {
                        itemView.findViewById<TextView>(R.id.tvAddress).setVisibility(View.INVISIBLE)
                    } else {
                        itemView.findViewById<TextView>(R.id.tvAddress).setVisibility(View.VISIBLE)
                        itemView.findViewById<TextView>(R.id.tvAddress).text = gym.address
                    }

                    // The state uses isNullOrEmpty and GONE, so a whitespace-only state is still
                    // shown, and a missing state takes up no space.
                    if (gym.state.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(R.id.tvState).setVisibility(View.GONE)
                    } else {
                        itemView.findViewById<TextView>(R.id.tvState).setVisibility(View.VISIBLE)
                        itemView.findViewById<TextView>(R.id.tvState).text = gym.state

                    }

                }
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {

        val binding = FragmentGymList2Binding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null here the program must crash
        // Use binding.!!. to make sure the program crashes here
        binding!!.let { binding ->

            // === Initialize RecyclerView adapter ===
            binding.rvGyms.adapter = adapter

            // === Load data here ===
            val context = requireContext()
            // GymScreen.GymList supplies the file name through its value and must match the name
            // used when the list was saved.
            val fileName = GymScreen.GymList
            // Any IOException, such as a missing file, turns into an empty string instead of a
            // crash.
            val json: String = try {
                val inputStream: FileInputStream? = context.openFileInput(fileName.value)
                if (inputStream != null) inputStream.use {
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuilder = StringBuilder()
                    var line: String? = null
                    // readLine drops line breaks, so the lines are joined with nothing between
                    // them: "[{" and "}]" become "[{}]", which is fine for JSON.
                    while (bufferedReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    inputStream.close()
                    stringBuilder.toString()
                } else {
                    ""
                }
            } catch (e: IOException) {
                ""
            }
            // The null check below covers the case where nothing is parsed, and the adapter then
            // keeps its current items.
            val gyms: ArrayList<Gym>? = gson.fromJson(json, object : TypeToken<ArrayList<Gym>>() {}.type)

            // === Set data on the adapter here ===
            if (gyms != null)
            {
                adapter.setItems(gyms)
            }

        }

    }

}
