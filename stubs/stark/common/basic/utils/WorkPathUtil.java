// Stand-in for the maker's work-folder helper (not served): paths inside the app's own folders.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    /** A path in the app's video folder under the file name of the given path. */
    public static String generateVideoFilePath(String fromPath) {
        File dir = new File(Utils.getApp().getFilesDir(), "video");
        FileUtils.createOrExistsDir(dir);
        return new File(dir, FileUtils.getFileName(fromPath)).getPath();
    }
}
