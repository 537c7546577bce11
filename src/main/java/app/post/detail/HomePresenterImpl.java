/*
 * Starts the home data load through PostApi, and DscHomeCallback then pushes the parsed result or
 * an error into the stored view.
 */
package app.post.detail;

import app.http.PostApi;

public class HomePresenterImpl implements HomePresenter<String> {

    HomeView view;

    public HomePresenterImpl(HomeView v) {
        this.view = v;
    }

    public void loadHome(String userId) {
        new PostApi().loadHomeData(new DscHomeCallback(this));
    }
}
