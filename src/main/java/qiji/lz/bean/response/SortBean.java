package qiji.lz.bean.response;

/**
 * A sort entry; named by MainActivity's hidden getTvData, which nothing visible calls.
 */
public class SortBean {
}
