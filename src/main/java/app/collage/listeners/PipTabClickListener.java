/*
 * Handles a tap on one PIP tab by building a new HostFragment whose arguments carry the tab's
 * position. The fragment is stored on the pip camera activity and replaces whatever is in the
 * flPip container.
 */
package app.collage.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.photoGrid.editor.collageapp.Activity.ActivityPipCamera.PipCameraTabHost;
import com.photoGrid.editor.collageapp.R;

import app.editor.text.HostFragment;

public class PipTabClickListener implements View.OnClickListener {
    public final int position;
    public final PipCameraTabHost tabHost;

    public PipTabClickListener(PipCameraTabHost tabHost, int position) {
        this.tabHost = tabHost;
        this.position = position;
     }
    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        // The position is saved under the key "position" so the fragment can find which tab opened
        // it.
        bundle.putInt("position", position);

        // A new fragment is made on every tap and written to pipFragment, so the activity always
        // points at the fragment that was shown last.
        tabHost.pipCamera.pipFragment = new HostFragment();

        FragmentManager manager = tabHost.pipCamera.getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();

         // Arguments are set before the transaction is committed, so they are in place when the
         // fragment is attached.
         tabHost.pipCamera.pipFragment.setArguments(bundle);
        // replace removes whatever fragment currently sits in flPip, so only one tab's fragment is
        // shown at a time.
        transaction.replace(R.id.flPip,  tabHost.pipCamera.pipFragment);
        transaction.commit();

    }
}
