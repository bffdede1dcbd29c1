package com.torleza.seeyou.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.room.CreateRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A class of its own: the app's Locator, made once per process, never gets a fix here. */
public class LocatorWithoutFixTest extends AppTest {

    /** Without a fix the locator says it is still locating, and its default picks nothing. */
    @Test
    public void withoutAFixThereIsNoDefault() throws InterruptedException {
        // No location property is set in this class.
        launchMain();
        signIn(signUp("13700000004"));
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        TextView roomLocation = create.findViewById(R.id.text_location);
        // Whatever the room starts with, it must stay unchanged.
        String before = roomLocation.getText().toString();
        create.findViewById(R.id.btn_pick_location).performClick();
        settle();
        LocatorDialog dialog = (LocatorDialog) create.getSupportFragmentManager().findFragmentByTag(LocatorDialog.class.getSimpleName());
        assertNotNull(dialog);
        TextView current = dialog.getView().findViewById(R.id.location);
        assertEquals("定位中...", current.getText().toString());
        // Clicking "定位中..." still closes the locator but picks no place.
        current.performClick();
        settle();
        assertNull(create.getSupportFragmentManager().findFragmentByTag(LocatorDialog.class.getSimpleName()));
        assertEquals(before, roomLocation.getText().toString());
    }
}
