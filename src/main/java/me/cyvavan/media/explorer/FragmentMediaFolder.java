package me.cyvavan.media.explorer;

import me.cyvavan.media.explorer.base.BaseFragment;

/**
 * The media folders tab.
 */
public class FragmentMediaFolder extends BaseFragment {
}
