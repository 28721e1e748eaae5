/*
 * List adapter for StkResBeanExtraData items carrying StkResMovieExtra data, with one
 * ItemBinderProvider registered using the integer 3.
 */
package flc.ast.adapter;

import app.adapter.providers.ItemBinderProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

public class MoviesAdapter extends StkProviderMultiAdapter<StkResBeanExtraData<StkResMovieExtra>> {

    public MoviesAdapter() {
        addItemProvider(new ItemBinderProvider(3));
    }
}
