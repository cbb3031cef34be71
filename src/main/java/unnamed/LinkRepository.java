package unnamed;

/**
 * The watch links of the Wear OS integration (ServiceProvider case 64): it reaches the watches
 * through the link manager's sessions.
 */
public final class LinkRepository {
   public final WatchLinkManager manager;

   public LinkRepository(WatchLinkManager manager) {
      this.manager = manager;
   }
}
