// Stand-in for the platform's DB access, on JDBC.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

/**
 * Opens a new JDBC connection per call, by default an in-memory H2 database.
 */
public class DB {
    public static <T> T query(String sql, Object[] params, ResultSetHandler<T> handler) {
        try (Connection c = DriverManager.getConnection(System.getProperty("imic.db.url",
                "jdbc:h2:mem:imic;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:imic.sql'"));
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return handler == null ? (T) (Object) ps.executeUpdate() : handler.handle(ps.executeQuery());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int update(String sql, Object[] params) {
        return query(sql, params, null);
    }
}
