/*
 * Shows a web page in a WebView, using the address from the fragment's "urlString" argument, and
 * sets the activity title once the options menu is created.
 */
package webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.nfg.fizkult.R

import app.observers.BaseFragment

class WebViewFragment : BaseFragment() {

    /**
     * Views keyed by Int; emptied through clearViews whenever the fragment's view is destroyed.
     */
    val cache = LinkedHashMap<Int, View>()

    override fun clearViews() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Requesting an options menu is what triggers onCreateOptionsMenu, where the title gets
        // set.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_web_view, container, false).apply {
            // With no urlString argument, the inflated layout is returned as is: the WebView is
            // not configured and no page loads.
            val urlString = arguments?.getString("urlString") ?: return@apply
            this.findViewById<WebView>(R.id.webView).apply {
                // A plain WebViewClient keeps followed links loading inside this WebView rather
                // than opening another app.
                this.webViewClient = WebViewClient()
                this.settings.setSupportZoom(true)
                this.settings.javaScriptEnabled = true
                this.loadUrl(urlString)
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.title = getString(R.string.web_view_navigation_title)

    }
}
