/*
 * Singleton PictureAchievement for the animal theme that passes 8 to its superclass and supplies
 * the animal badge drawable, the title string and the tab name, all from app resources.
 */
package com.umeng.pro;

import android.content.Context;

import com.norsalix.art.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 动物标签
 */
public final class AnimalTab extends PictureAchievement
{

	public static final AnimalTab INSTANCE = new AnimalTab();

	public AnimalTab()
	{
		super(8);
	}

	@Override
	public int getBadgeResId()
	{
		return R.drawable.tab_animal_badge;
	}

	@Override
	public int getTitleResId()
	{
		return R.string.task_label_theme_animal;
	}

	@Override
	public String getSourceName(Context context)
	{
		// The name is looked up from the given context on each call rather than cached, so it
		// follows that context's resources.
		Intrinsics.checkNotNullParameter(context, "context");
		String stringResource = context.getString(R.string.task_list_tab_name_animal);
		Intrinsics.checkNotNullExpressionValue(stringResource, "context.getString(R.stri…ask_list_tab_name_animal)");
		return stringResource;
	}

}
