/*
 * Retained fragment that turns camera and gallery activity results into MediaResult lists for
 * weakly held listeners, and passes permission results to the PermissionHelper's listener.
 * onActivityResult looks up the pending entry stored under the request code in the session's
 * ActivityResultHandler: an entry with both a and b set is read as a camera capture, anything else
 * as a gallery pick taken from the returned Intent. Results pass a size filter against uiConfig.f
 * before listeners see them.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zendesk.belvedere.BelvedereUi$UiConfig;
import zendesk.belvedere.MediaResult;
import zendesk.belvedere.ui.R$string;

public class BelvedereFragment extends Fragment {
  /**
   * Starts as a reference to null, so getActivityHost returns null until this field is replaced.
   */
  public WeakReference<BelvedereActivityHost> hostRef = new WeakReference<>(null);
  /**
   * Collected listeners are skipped in notifyListeners but never removed from the list.
   */
  public List<WeakReference<MediaResultListener>> listeners = new ArrayList<>();
  public List<WeakReference<Object>> observers = new ArrayList<>();
  public BelvedereDialog dialog = null;
  public PermissionHelper permissionHelper;
  public BelvedereUi$UiConfig uiConfig = null;

  /** Set to true on pause if the dialog was showing when paused. */
  public boolean dismissedOnPause = false;

  public BelvedereFragment() {
  }

  public void notifyListeners(List<MediaResult> result) {
    for (WeakReference<MediaResultListener> ref : listeners) {
      MediaResultListener listener = ref.get();
      if (listener != null) {
        listener.onMediaResults(result);
      }
    }
  }

  /**
   * Derived only from dialog being non-null; onPause dismisses the dialog but leaves this field
   * set.
   */
  public boolean isDialogShowing() {
    return dialog != null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    BelvedereSession session = BelvedereSession.from(getContext());
    // success keeps items whose f is at most uiConfig.f, or every item when uiConfig.f is -1; with
    // a limit of 1000, items of 800 and 1200 leave only the 800 one and show the toast. uiConfig
    // is read without a null check, so it must be set before a non-empty result reaches success.
    ResultCallback5<List<MediaResult>> callback = new ResultCallback5<List<MediaResult>>() {
          @Override
          public void success(List<MediaResult> result) {
            List<MediaResult> filteredResults = new ArrayList<>(result.size());
            for (MediaResult mediaResult : result) {
              if (mediaResult.f <= uiConfig.f || uiConfig.f == -1) {
                filteredResults.add(mediaResult);
              }
            }
            // If the lists are of the same size, then no file was too large
            if (filteredResults.size() != result.size()) {
              Toast.makeText(getContext(), R$string.belvedere_image_stream_file_too_large,
                  Toast.LENGTH_SHORT).show();
            }

            // Listeners are notified even when the filtered list is empty.
            notifyListeners(filteredResults);
          }
        };
    ActivityResultHandler resultHandler = session.activityResultHandler;
    Context context = session.context;
    List<MediaResult> results = new ArrayList<>();
    // With no entry for this request code, results stays empty and is still handed to the
    // callback.
    MediaResult pendingResult = resultHandler.pendingResults.get(requestCode);
    if (pendingResult != null) {
      if (pendingResult.a != null && pendingResult.b != null) {
        BelvedereLog.d("Belvedere", String.format(Locale.US,
            "Parsing activity result - Camera - Ok: %s", resultCode == Activity.RESULT_OK));
        // Revoke the read/write grant on the captured file's uri
        context.revokeUriPermission(pendingResult.b,
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The pending entry's a to d are kept and e to h come from resolving uri b, so size and
        // other resolved details reflect the captured file.
        if (resultCode == Activity.RESULT_OK) {
          MediaResult resolved = MediaStorage.resolveMediaResult(context, pendingResult.b);
          results.add(new MediaResult(pendingResult.a, pendingResult.b, pendingResult.c, pendingResult.d,
              resolved.e, resolved.f, resolved.g, resolved.h));
          BelvedereLog.d("Belvedere", String.format(Locale.US, "Image from camera: %s", pendingResult.a));
        }
        // Only the camera branch removes its pending entry, and it does so whether or not the
        // capture succeeded; gallery entries stay in place.
        resultHandler.pendingResults.remove(requestCode);
      } else {
        BelvedereLog.d("Belvedere", String.format(Locale.US,
            "Parsing activity result - Gallery - Ok: %s", resultCode == Activity.RESULT_OK));
        if (resultCode == Activity.RESULT_OK) {
          List<Uri> uris = new ArrayList<>();
          // ClipData wins over getData so multi-select picks are read; items without a uri are
          // skipped. data is dereferenced here, so a RESULT_OK gallery result needs a non-null
          // Intent.
          if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            int itemCount = clipData.getItemCount();
            for (int i = 0; i < itemCount; i++) {
              ClipData.Item item = clipData.getItemAt(i);
              if (item.getUri() != null) {
                uris.add(item.getUri());
              }
            }
          } else if (data.getData() != null) {
            uris.add(data.getData());
          }
          BelvedereLog.d("Belvedere", String.format(Locale.US,
              "Number of items received from gallery: %s", uris.size()));
          BelvedereLog.d("Belvedere", "Resolving items turned off");
          for (Uri uri : uris) {
            results.add(MediaStorage.resolveMediaResult(context, uri));
          }
        }
      }
    }
    callback.internalSuccess(results);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, with its listeners, dialog and uiConfig, across activity recreation.
    setRetainInstance(true);
    // onRequestPermissionsResult reads this helper, so it relies on onCreate having run first.
    permissionHelper = new PermissionHelper(getContext());
  }

  @Override public void onPause() {
    super.onPause();
    if (dialog != null) {
      dialog.dismiss();
      dismissedOnPause = true;
    } else {
      dismissedOnPause = false;
    }
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
    PermissionHelper helper = this.permissionHelper;
    boolean handled = true;
    // 9842 is the request code used for Belvedere's permission requests
    if (requestCode == 9842) {
      HashMap<String, Boolean> permissionResults = new HashMap<>();
      ArrayList<String> permanentlyDenied = new ArrayList<>();
      int length = permissions.length;
      for (int i = 0; i < length; i++) {
        // Each permission maps to true or false; a denial with no rationale to show is also listed
        // as permanently denied. Results that are neither granted nor denied are left out of both.
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          permissionResults.put(permissions[i], true);
        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
          permissionResults.put(permissions[i], false);
          if (!shouldShowRequestPermissionRationale(permissions[i])) {
            permanentlyDenied.add(permissions[i]);
          }
        }
      }
      // With no listener set, the results are dropped but the request still counts as handled.
      PermissionHelper.PermissionListener listener = helper.listener;
      if (listener != null) {
        listener.onPermissionsResult(permissionResults, permanentlyDenied);
      }
    } else {
      handled = false;
    }
    // Only request codes other than 9842 reach the superclass.
    if(!handled){
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  public BelvedereActivityHost getActivityHost() {
    return hostRef.get();
  }

  public interface MediaResultListener {
    void onMediaResults(List<MediaResult> mediaResult);
  }
}
