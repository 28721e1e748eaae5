// Stand-in for the video editor's video-to-audio screen (not served): a plain screen with a
// progress dialog; hasReqRet tells whether it was started for a result.
package com.stark.ve.audio;

import com.stark.ve.EditProgressActivity;

public class VideoExtractAudioActivity extends EditProgressActivity {
}
