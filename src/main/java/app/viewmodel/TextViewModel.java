/*
 * ViewModel holding two observable strings, a label and a message, that start with no value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TextViewModel extends ViewModel {

    public final MutableLiveData<String> labelData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();
}
