package a.j.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the obfuscated support Fragment: maps its short names onto
 * androidx.fragment.app.Fragment.
 */
public class h extends Fragment {
    @Override public void onCreate(Bundle state) { super.onCreate(state); c(state); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return a(inflater, container, state); }
    @Override public void onViewCreated(View view, Bundle state) { super.onViewCreated(view, state); a(view, state); }

    public void c(Bundle state) { }
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) { return null; }
    public void a(View view, Bundle state) { }

    public final Activity d() { return getActivity(); }
    public final Bundle i() { return getArguments(); }
    public void m(Bundle args) { setArguments(args); }
    public void a(Intent intent) { startActivity(intent); }
}
