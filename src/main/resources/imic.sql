CREATE TABLE IF NOT EXISTS t_imic_scheme (fid BIGINT PRIMARY KEY, fnumber VARCHAR(50), forgid BIGINT, fcontractbillid BIGINT);
CREATE TABLE IF NOT EXISTS t_imic_item (fid BIGINT PRIMARY KEY, fschemeid BIGINT, fentitynumber BIGINT, fsource BIGINT, fenable CHAR(1), fstatus CHAR(1), fcompleteuser BIGINT, fcompletedate TIMESTAMP, fusername VARCHAR(50));
CREATE TABLE IF NOT EXISTS t_imic_step (fid BIGINT PRIMARY KEY, fenable CHAR(1));
