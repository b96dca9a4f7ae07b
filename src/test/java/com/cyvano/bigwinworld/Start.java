/*
 * Takes the launch intent from the package manager and builds that activity through Robolectric's
 * full lifecycle. It then walks the activity's content view depth first, printing one line per
 * view, indented two more spaces per level. Each line adds the id's resource name, the text, the
 * on/off state and the progress where the view has them.
 */
package com.cyvano.bigwinworld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (not a test: run it with `mvn -q test -Dtest=Start`): creates, starts
 * and resumes the launcher activity that the manifest names, then prints the views on its screen.
 */
@RunWith( RobolectricTestRunner.class )
public class Start {
    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage( app.getPackageName() );
        // asSubclass throws ClassCastException if the named class is not an Activity, and a null
        // launch intent fails at getComponent.
        Class<? extends Activity> launcher = Class.forName( launch.getComponent().getClassName() ).asSubclass( Activity.class );
        Activity activity = Robolectric.buildActivity( launcher, launch ).setup().get();
        System.out.println( activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"" );
        print( activity.findViewById( android.R.id.content ), "  " );
    }

    private static void print( View view, String indent ) {
        String line = indent + view.getClass().getSimpleName();
        // A view with no id is printed without a #name.
        if (view.getId() != View.NO_ID)
            line += " #" + view.getResources().getResourceEntryName( view.getId() );
        if (view instanceof TextView)
            line += " \"" + ((TextView) view).getText() + "\"";
        // A CompoundButton is also a TextView, so a switch line shows its text and then on or off.
        if (view instanceof CompoundButton)
            line += ((CompoundButton) view).isChecked() ? " on" : " off";
        // A SeekBar is a ProgressBar, so the volume slider prints its progress over its maximum.
        if (view instanceof ProgressBar)
            line += " " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax();
        System.out.println( line );
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print( ((ViewGroup) view).getChildAt( i ), indent + "  " );
    }
}
