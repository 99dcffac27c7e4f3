package com.rennonor.SchoolDiary.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every view-binding class of this package through its own static inflate method, in an
 * activity that has the app theme, so each layout must hold every view its binding looks up, with
 * the declared type, under a root of the declared type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  @Test
  public void everyBindingInflatesAndBinds() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);

    // The compiled binding classes sit in the directory of this package under target/classes.
    File dir = new File(AcademicLayoutBinding.class.getResource("AcademicLayoutBinding.class").toURI())
        .getParentFile();
    String[] names = dir.list((d, name) -> name.endsWith("Binding.class") && !name.contains("$"));
    Arrays.sort(names);

    List<String> failures = new ArrayList<>();
    int checked = 0;
    for (String name : names) {
      Class<?> cls = Class.forName(
          LayoutBindingTest.class.getPackage().getName() + "." + name.replace(".class", ""));
      if (!ViewBinding.class.isAssignableFrom(cls)) {
        continue;
      }
      checked++;
      FrameLayout parent = new FrameLayout(activity);
      try {
        ViewBinding binding;
        try {
          // A <merge> layout's binding has only inflate(inflater, parent) and attaches to it.
          Method merge = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          binding = (ViewBinding) merge.invoke(null, inflater, parent);
        } catch (NoSuchMethodException notMerge) {
          Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
        }
        if (binding.getRoot() == null) {
          failures.add(cls.getSimpleName() + ": null root");
        }
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        Throwable root = cause;
        while (root.getCause() != null && root.getCause() != root) {
          root = root.getCause();
        }
        failures.add(cls.getSimpleName() + ": " + cause + (root == cause ? "" : " <- " + root));
      } finally {
        // A layout's <fragment> joins the activity; it leaves again, so that the next layout may reuse its id.
        FragmentTransaction removal = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
          removal.remove(fragment);
        }
        removal.commitNowAllowingStateLoss();
      }
    }
    assertTrue("no binding classes found in " + dir, checked > 0);
    assertTrue(failures.size() + " of " + checked + " bindings failed:\n" + String.join("\n", failures),
        failures.isEmpty());
  }
}
