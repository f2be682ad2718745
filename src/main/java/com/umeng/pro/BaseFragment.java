package com.umeng.pro;

public class BaseFragment extends BaseDialogFragment {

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
