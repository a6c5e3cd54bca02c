-- Stand-in for the platform's tables in its Oracle database (H2, MODE=Oracle): projects, bills,
-- fund rows, balances, attachments, business types and the id sequences.
create sequence SEQ_GFM_COMMON start with 1000;
create sequence SEQ_GFM_PS_PFS start with 1000;
create sequence SEQ_GFM_DOC start with 1000;

create table GFM_PS_MAIN (id number(19) primary key, prj_code varchar2(60), prj_name varchar2(200),
  trans_bill_id number(19) default 0, ps_main_level_id number(19) default 0, zftz_flag number(1) default 0,
  prj_sta_id number(9), in_ps_agency_id number(19), prj_manager_type_id number(9));
create view VW_GFM_PS_MAIN as select * from GFM_PS_MAIN;
create table GFM_PS_MAIN_LEVEL (id number(19) primary key, code varchar2(60), name varchar2(200));

create table GFM_PS_TRANS_BILL (id number(19) primary key, rcid number(19), code varchar2(60), prj_code varchar2(60),
  bill_type_id number(19), ps_main_level_id number(19), apply_amount number(18,2), confirm_amount number(18,2),
  is_end number(1) default 0);

create table GFM_PS_PFS (id number(19) primary key, ps_pfs_id number(19), bill_id number(19), trans_bill_id number(19),
  rcid number(19), top_org_id number(19), bill_type_id number(19), prj_code varchar2(60), inv_code varchar2(60),
  admdivcode varchar2(20), financing_type_id number(19), finacing_amount number(18,2), finacing_amount_plan number(18,2),
  create_date date, create_user number(19), create_user_name varchar2(60), last_op_date date, last_op_user number(19),
  last_op_user_name varchar2(60));
create table GFM_PS_PFS_PRE (id number(19) primary key, prj_code varchar2(60), trans_bill_id number(19),
  bill_type_id number(19), finacing_amount number(18,2));
create table GFM_PS_PFS_BALANCE (id number(19) primary key, pfs_id number(19), prj_code varchar2(60),
  trans_bill_id number(19), bill_type_id number(19), biz_type_id number(19), ctrl_type_id number(19),
  pfs_amount number(18,2), finacing_amount number(18,2));

create table GFM_PS_AFFIX (id number(19) primary key, main_id number(19), bill_id number(19), trans_bill_id number(19),
  prj_code varchar2(60), affix_type_id number(9), affix_file_name varchar2(200), affix_file_type varchar2(20),
  file_id number(19));
create table GFM_PT_ATTACHMENT (doc_id number(19) primary key, doc_name varchar2(200), doc_ext varchar2(20),
  doc_path varchar2(400), source_name varchar2(200));

create table GFM_BIZ_TYPE (biz_type_id number(19) primary key, bill_type_id number(19));
insert into GFM_BIZ_TYPE values (10201, 10212);
insert into GFM_BIZ_TYPE values (10215, 10214);
