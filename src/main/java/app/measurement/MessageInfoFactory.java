package app.measurement;

/** Gives the {@link MessageInfo} of the message types it supports. */
public interface MessageInfoFactory {
    MessageInfo factoryFor(Class<?> type);

    boolean supports(Class<?> type);
}
