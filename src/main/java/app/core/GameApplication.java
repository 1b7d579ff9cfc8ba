package app.core;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * The game listener the launcher's fragment shows. It draws the background stage; its input goes
 * to that stage.
 */
public class GameApplication extends ApplicationAdapter {
    public Stage stage;
    public Texture background;

    @Override
    public void create() {
        stage = new Stage(new ScreenViewport());
        background = new Texture(Gdx.files.internal("background.jpg"));
        final Image image = new Image(background);
        image.setFillParent(true);
        stage.addActor(image);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
        background.dispose();
    }

    /**
     * The stage now on screen.
     */
    public Stage getStage() {
        return stage;
    }
}
