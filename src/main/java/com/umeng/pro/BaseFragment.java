package com.umeng.pro;

public class BaseFragment extends BaseDialogFragment {

	/** Told when the dialog closes whether a setting was changed in it. */
	public interface ChangeListener {
		void onClosed(boolean changed);
	}

	public ChangeListener listener;
	public boolean changed;

	@Override
	public void onDismiss() {
		if (listener != null) {
			listener.onClosed(changed);
		}
	}

	/**
	 * Does nothing here; overriding classes supply setup.
	 */
	@Override
	public void onSetup() {

	}




	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
