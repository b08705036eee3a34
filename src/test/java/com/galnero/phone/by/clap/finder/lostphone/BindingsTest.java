/*
 * Calls the static inflate(LayoutInflater) of every generated binding class and checks that each
 * yields a root view, so a layout missing a view its binding expects fails here. The classes are
 * found by listing the databinding package directory on the test classpath.
 */
package com.galnero.phone.by.clap.finder.lostphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Objects;

/** Every layout inflates into its binding class: each id that bind() looks up is there. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        String pkg = "com.galnero.phone.by.clap.finder.lostphone.databinding";
        // This works only while the package is a plain directory on the classpath, since the
        // resource URI must convert to a listable File.
        File dir = new File(Objects.requireNonNull(getClass().getClassLoader().getResource(pkg.replace('.', '/'))).toURI());
        int count = 0;
        for (String name : Objects.requireNonNull(dir.list())) {
            if (name.endsWith("Binding.class")) {
                Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
                ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(name, inflated.getRoot());
                count++;
            }
        }
        // Pins how many binding classes were found, so a layout added or dropped also shows up
        // here.
        assertEquals(22, count);
    }
}
