package me.cyvavan.media.explorer;

import me.cyvavan.media.explorer.base.BaseFragment;

/**
 * The stream groups tab.
 */
public class FragmentStreamFolder extends BaseFragment {
}
