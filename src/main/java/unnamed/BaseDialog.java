package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

/**
 * A full-screen dialog drawn from one view binding: inflateBinding makes it and setupViews fills
 * it once the view exists. The binding is only there between onCreateView and onDestroyView.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends DialogFragment {

    @Nullable
    private VB binding;

    protected BaseDialog() {
    }

    @NonNull
    public abstract String getFragmentTag();

    /** The group only lends its layout params; the binding is not attached to it. */
    @NonNull
    public abstract VB inflateBinding(@NonNull ViewGroup group);

    public void setupViews() {
    }

    @NonNull
    public VB getBinding() {
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view");
        }
        return binding;
    }

    @NonNull
    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
        // A dialog the system recreates has lost its constructor values, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(container != null ? container : new FrameLayout(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public void show(@NonNull Function0<? extends FragmentManager> fragmentManager) {
        show(fragmentManager.invoke(), getFragmentTag());
    }
}
