// Stand-in for the ads library's pending-step base type (descriptive name actions.BaseAction) that
// ActionTask extends: a step run later through launch().
package actions;

public abstract class BaseAction {
    public abstract void launch();
}
