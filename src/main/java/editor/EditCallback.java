package editor;

import completion.CompletionCallback;
import progress.ProgressCallback;

/** The video editor's listener: progress while it runs, then success with the output or failure. */
public interface EditCallback extends ProgressCallback, CompletionCallback {
}
