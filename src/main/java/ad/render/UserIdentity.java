package ad.render;

/**
 * Class to handle User identity and Session Id
 */
public class UserIdentity {

	/**
	 * Headers carry sessionId only while this is true and the id is non-null.
	 */
	public boolean sessionEnabled;
	public String sessionId;

    public UserIdentity() {
    }

    public static UserIdentity getInstance() {
        return IdentityHolder.INSTANCE;
    }

	public static final class IdentityHolder {
        public static final UserIdentity INSTANCE = new UserIdentity();
    }

}
