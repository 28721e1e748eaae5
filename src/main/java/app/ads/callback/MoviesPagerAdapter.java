/*
 * Supplies one list page per hash id held by the movies fragment, building each page from the id
 * at its position.
 */
package app.ads.callback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import flc.ast.fragment.ListFragment;
import flc.ast.fragment.MoviesFragment;

public final class MoviesPagerAdapter extends FragmentStateAdapter {

    public final MoviesFragment moviesFragment;

    public MoviesPagerAdapter(MoviesFragment moviesFragment, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.moviesFragment = moviesFragment;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Indexes the same array that sizes the page count, so both agree only while the fragment
        // keeps that array unchanged.
        return ListFragment.newInstance(MoviesFragment.getHashId(moviesFragment)[position]);
    }

    @Override
    public final int getItemCount() {
        return MoviesFragment.getHashId(moviesFragment).length;
    }
}
