// Stand-in for Forge net.minecraftforge.eventbus.api.Event: base of all events, with a result.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result {
        DENY, DEFAULT
    }

    private Result result = Result.DEFAULT;

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        result = value;
    }
}
