package pdfview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nfg.fizkult.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a PDF document (the "pdfUrl" argument) page under page. The file is downloaded into the
 * cache and each page is rendered to the screen's width.
 */
public final class PdfViewFragment extends Fragment {
    private LinearLayout pages;
    private ProgressBar progress;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(Color.WHITE);
        pages = new LinearLayout(inflater.getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(inflater.getContext());
        pages.addView(progress);
        scrollView.addView(pages);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        final String url = arguments != null ? arguments.getString("pdfUrl") : null;
        if (url == null) {
            progress.setVisibility(View.GONE);
            return;
        }
        final File file = new File(requireContext().getCacheDir(), "document.pdf");
        final int width = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
        new Thread(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            try {
                download(url, file);
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(descriptor)) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(width * page.getHeight() / Math.max(page.getWidth(), 1), 1);
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            bitmaps.add(bitmap);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.e("PdfViewFragment", "Cannot show " + url, e);
                bitmaps = null;
            }
            final List<Bitmap> rendered = bitmaps;
            mainHandler.post(() -> showPages(rendered));
        }).start();
    }

    private void showPages(List<Bitmap> rendered) {
        if (pages == null || getContext() == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        if (rendered == null) {
            Toast.makeText(getContext(), R.string.error_something_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        for (Bitmap bitmap : rendered) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pages = null;
        progress = null;
    }
}
