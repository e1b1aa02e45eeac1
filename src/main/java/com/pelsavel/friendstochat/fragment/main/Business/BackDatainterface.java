/*
 * Callback that returns a chosen user entry, its list position and a feature type.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import com.pelsavel.friendstochat.mode.UserDicDetail;

public interface BackDatainterface{
     void setBackData(UserDicDetail data, int position, String featureType);
}
